/*
 * Builds the main screen with native graphics, then draws its menu and search buttons into bitmaps
 * to check that each one paints something visible. Firebase, its default config and the host
 * providers are set up before the screen is built.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.dalvilor.chat.activities.MainActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The main screen's image buttons draw their placeholder art (real pixels, native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceholderArtTest {

    /** Whether drawing the view alone paints any non-transparent pixel within its bounds. */
    private static boolean drawsSomething(View view) {
        // Asserting a nonzero size first matters because createBitmap rejects zero dimensions, and
        // a view that was never laid out would have none.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Shifting the ARGB pixel right by 24 leaves only its alpha, so any pixel that
                // isn't fully transparent counts: 0x01000000 passes, 0x00FFFFFF does not.
                if (bitmap.getPixel(x, y) >>> 24 != 0) return true;
            }
        }
        return false;
    }

    @Test
    public void menuAndSearchButtonsDrawSomething() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        HostProviders.register();
        // visible() attaches the activity's window, so layout gives the buttons a real width and
        // height to draw into.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertTrue("menu", drawsSomething(activity.getBinding().menu));
        assertTrue("search", drawsSomething(activity.getBinding().search));
    }
}
