package app.generated.misc;

import android.net.Uri;

/** Small relocated helpers; RemindProviderMain builds its error messages here. */
public final class PreferenceUtils {
    /**
     * This is plain concatenation, so a null uri comes out as the text "null".
     */
    public static String messageWithUri(String message, Uri uri) {
        return message + uri;
    }
}
