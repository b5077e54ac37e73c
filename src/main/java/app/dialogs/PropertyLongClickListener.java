/*
 * Long-press handler for a message detail row that copies the row's value text, trimmed of
 * surrounding whitespace, to the clipboard.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import app.binding.SuggestedContactBinding;
import kotlin.text.StringsKt;
import utils.ActivityUtils;

import com.dalvilor.chat.views.text.MyTextViewMedium;

public final class PropertyLongClickListener implements View.OnLongClickListener {
    public final MessageDetailsDialog dialog;
    public final SuggestedContactBinding propertyBinding;

    public PropertyLongClickListener(MessageDetailsDialog dialog, SuggestedContactBinding binding) {
        super();
        this.dialog = dialog;
        this.propertyBinding = binding;
    }

    @Override
    public final boolean onLongClick(View view) {
        Activity activity = this.dialog.activity;
        MyTextViewMedium propertyValue = (MyTextViewMedium) this.propertyBinding.avatarView;
        ActivityUtils.copyToClipboard(activity, StringsKt.trim((CharSequence) propertyValue.getText().toString()).toString());
        // Returning true consumes the long press, so no plain click fires after it.
        return true;
    }
}
