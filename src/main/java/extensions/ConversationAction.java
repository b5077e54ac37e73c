/*
 * One Function1 whose behaviour depends on type. Type 4 reads the system bar insets and sets the
 * activity's top and bottom margins, type 6 checks whether arg is the target message, and any
 * other type forwards arg to the wrapped Function1.
 */
package extensions;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.binding2.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Merged Function1 lambdas: 4 applies window insets to a BaseActivity, 5 passes a permission result on. */
public final class ConversationAction implements Function1 {
    public final Object target;
    public final int type;

    public ConversationAction(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.type) {
            case 4: {
                // Only system bar insets are read, so keyboard insets never change these margins.
                Insets bars = ((WindowInsetsCompat) arg).getInsets(WindowInsetsCompat.Type.systemBars());
                ((BaseActivity) this.target).setMargins(bars.top, bars.bottom);
                return Unit.INSTANCE;
            }
            case 6:
                // The predicate "the same message as target".
                return arg instanceof model.Message && ((model.Message) arg).id == ((model.Message) this.target).id;
            // Every type other than 4 and 6 lands here, and target must then be a Function1; its
            // return value is dropped and Unit is returned.
            default:
                ((Function1) this.target).invoke(arg);
                return Unit.INSTANCE;
        }
    }
}
