/*
 * Wraps an image URI, and a drawable that callers may set on the public field, as an ImageAsset
 * whose scale is always 1.0.
 */
package app.ads.facebook;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import media.ImageAsset;

public final class AdImage extends ImageAsset {
   public Drawable drawable;
   public Uri uri;

   public AdImage(Uri uri) {
      this.uri = uri;
   }

   @Override
   public final Drawable getDrawable() {
      return this.drawable;
   }

   @Override
   public final double getScale() {
      return 1.0;
   }

   @Override
   public final Uri getUri() {
      return this.uri;
   }

   public AdImage() {
   }
}
