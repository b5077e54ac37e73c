package images;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

/** Loads contact photos for a screen; kind 3 serves the new-chat screen. */
public final class ImageLoader {
    public final Activity activity;
    public final int kind;

    public ImageLoader(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Shows the contact's photo; a contact without one keeps the view as it is. */
    public void load(String photoUri, ImageView view, String name, Object placeholder) {
        if (photoUri != null && !photoUri.isEmpty()) {
            view.setImageURI(Uri.parse(photoUri));
        }
    }
}
