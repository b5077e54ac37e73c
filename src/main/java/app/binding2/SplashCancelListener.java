package app.binding2;

import android.content.DialogInterface;

import com.dalvilor.chat.activities.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel listener of the splash screen's message dialog: closes the app for {@code "alert_msg"},
 * otherwise lets the splash screen go on.
 */
@SuppressWarnings("all")
public final class SplashCancelListener implements DialogInterface.OnCancelListener {

	public final String source;
	public final SplashActivity activity;

	public SplashCancelListener(String source, SplashActivity activity) {
		this.source = source;
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// This follows the same rule as the dialog button in DialogClickListener. Cancelling an
		// "alert_msg" dialog finishes this activity and those below it in the task; any other
		// source continues the splash flow.
		boolean isAlert = Intrinsics.areEqual(source, "alert_msg");
		SplashActivity activity = this.activity;
		if (isAlert) {
			activity.finishAffinity();
		} else {
			activity.proceed();
		}
	}
}
