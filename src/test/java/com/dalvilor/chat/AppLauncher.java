/*
 * Starts the app as a home screen would: resolves the package's MAIN/LAUNCHER activity and builds
 * it through its lifecycle. It then prints the visible text of its window and of any dialog still
 * showing, and the component of the next activity it started. It only prints and asserts nothing;
 * a missing launcher entry ends the run early.
 */
package com.dalvilor.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The README's start command: starts the manifest's LAUNCHER activity as a home screen does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        HostProviders.register();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        // resolveActivity gives null when no activity matches the intent, and the run then ends
        // with a message rather than a failure.
        if (info == null) {
            System.out.println("[launcher] the manifest names no LAUNCHER activity yet");
            return;
        }
        // Makes the intent explicit with the resolved class; FLAG_ACTIVITY_NEW_TASK matches a
        // start from outside any activity.
        home.setClassName(info.activityInfo.packageName, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        System.out.println("[launcher] starting " + info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass(info.activityInfo.name), home).setup().get();
        // Runs tasks already due on the main looper; tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[launcher] screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        // getLatestDialog can return a dialog that was dismissed, so it is printed only while
        // isShowing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[launcher] dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // getNextStartedActivity removes the intent it returns and gives null when none was
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("[launcher] opens next: " + (next == null ? "nothing" : describe(next)));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String describe(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.toString();
    }

    /**
     * Depth-first walk: a view that isn't VISIBLE is skipped along with all its children, and only
     * TextViews with non-empty text print. indent never grows, so nested views print at the same
     * depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
