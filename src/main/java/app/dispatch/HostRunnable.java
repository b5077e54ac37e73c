/*
 * Runnable that acts on the host: kind 0 rebuilds the options menu, and any other kind runs
 * pending fragment transactions. Two failures with exact known messages, one raised after instance
 * state is saved and one raised when the fragment host callback is already null, are swallowed;
 * any other exception is rethrown.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

public final class HostRunnable implements Runnable {
	public final int kind;
	public final HostActivity host;

	public HostRunnable(HostActivity host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		HostActivity activity = this.host;
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.invalidateOptionsMenu();
				return;
			default:
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Known failures while the host is being torn down are ignored.
				try {
					HostActivity.runPendingTransactions(activity);
					return;
				} catch (IllegalStateException e) {
					// The whole message text must match, so an exception of the same type with
					// other wording still propagates.
					if (Intrinsics.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
						return;
					}
					throw e;
				} catch (NullPointerException e2) {
					if (Intrinsics.areEqual(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
						return;
					}
					throw e2;
				}
		}
	}
}
