/*
 * Lifecycle observer whose reaction depends on the kind number. Kind 0 cancels pending input
 * events on the host's decor view when the host stops, kind 1 tears down host resources on
 * destroy, and any other kind copies start and stop into a holder's started flag. The owner object
 * is cast to the type each kind expects, so a mismatched owner fails with ClassCastException on
 * the first event.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;


import state.StartedHolder;
import kotlin.jvm.internal.Intrinsics;

public final class HostLifecycleObserver implements LifecycleEventObserver {
	public final int kind;
	public final Object owner;

	public HostLifecycleObserver(Object obj, int kind) {
		this.kind = kind;
		this.owner = obj;
	}

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		switch (this.kind) {
			case 0:
				Activity activity = (HostActivity) this.owner;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				if (event == Lifecycle.Event.ON_STOP) {
					Window window = activity.getWindow();
					if (window != null) {
						// peekDecorView returns null when no decor view exists yet, so none is
						// created just to cancel input.
						View peekDecorView = window.peekDecorView();
						if (peekDecorView != null) {
							peekDecorView.cancelPendingInputEvents();
							return;
						}
						return;
					}
					return;
				}
				return;
			case 1:
				HostActivity host = (HostActivity) this.owner;
				Intrinsics.checkNotNullParameter(host, "this$0");
				if (event == Lifecycle.Event.ON_DESTROY) {
					// The lifecycle state's host reference is cleared before the remaining
					// teardown.
					host.lifecycleState.host = null;
					// The view model store survives a configuration change such as rotation and is
					// cleared only on a real destroy.
					if (!host.isChangingConfigurations()) {
						host.getViewModelStore().clear();
					}
					DecorDrawListener drawListener = host.decorDrawListener;
					Activity activity2 = drawListener.activity;
					// Both the posted callback and the draw listener are removed, so after destroy
					// the decor view holds neither.
					activity2.getWindow().getDecorView().removeCallbacks(drawListener);
					activity2.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
					return;
				}
				return;
			default:
				StartedHolder holder = (StartedHolder) this.owner;
				Intrinsics.checkNotNullParameter(holder, "this$0");
				// Events other than ON_START and ON_STOP, such as ON_PAUSE, leave the flag
				// unchanged.
				if (event == Lifecycle.Event.ON_START) {
					holder.started = true;
					return;
				} else if (event == Lifecycle.Event.ON_STOP) {
					holder.started = false;
					return;
				} else {
					return;
				}
		}
	}
}
