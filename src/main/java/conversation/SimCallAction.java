package conversation;

import android.content.Intent;
import android.net.Uri;

import app.binding2.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import utils.ActivityUtils;

/** The answer to the call permission (9) asked for a swiped row: granted places the call to the conversation's number. */
public final class SimCallAction implements Function1 {
    public final BaseActivity activity;
    public final String phoneNumber;

    public SimCallAction(BaseActivity activity, String phoneNumber, MainConversationsAdapter adapter, int kind) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object invoke(Object granted) {
        // granted is the Boolean permission answer; a denial places no call.
        if ((Boolean) granted) {
            // ACTION_CALL dials straight away; fromParts encodes the number, so characters such as
            // '#' stay part of it.
            ActivityUtils.launchIntent(activity, new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneNumber, null)));
        }
        return Unit.INSTANCE;
    }
}
