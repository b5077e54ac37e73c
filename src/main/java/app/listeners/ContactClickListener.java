package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialogs.MessageDetailsDialog;
import utils.ActivityUtils;

/** Type 14: the GPS coordinates row of a message's details opens them in a map app. */
public final class ContactClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;
    public final Object value;

    public ContactClickListener(Object target, int type, Object value) {
        this.target = target;
        this.type = type;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        MessageDetailsDialog dialog = (MessageDetailsDialog) target;
        ActivityUtils.launchIntent(dialog.activity, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + value)));
    }
}
