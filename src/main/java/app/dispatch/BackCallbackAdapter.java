/*
 * Adapts back-gesture events into the owner's callback selection, with behaviour chosen by the
 * kind number fixed at construction. Kind 0 searches the owner's callback deque from its end for
 * the first enabled entry, passes any callback that is still active to disable(), and stores the
 * found entry, or null, as the new active callback. Any other kind repeats that search only when
 * nothing is active and keeps the result nowhere. invoke is the one-argument entry point and
 * returns the shared no-result value.
 */
package app.dispatch;

import java.util.ListIterator;

import collections.CallbackDeque;

import androidx.fragment.app.o0_2;


import functions.UnaryAction;

import lambdas.FunctionBase;

import results.NoResult;
import kotlin.jvm.internal.Intrinsics;

public final class BackCallbackAdapter extends FunctionBase implements UnaryAction {
	public final int kind;
	public final BackCallbackOwner owner;

	public BackCallbackAdapter(BackCallbackOwner backCallbackOwner, int kind) {
		super(1);
		this.kind = kind;
		this.owner = backCallbackOwner;
	}

	public final void handleBackEvent(BackEventCompat backEventCompat) {
		int kind = this.kind;
		BackCallbackOwner backCallbackOwner = this.owner;
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(backEventCompat, "backEvent");
				// Find the most recently added enabled callback.
				CallbackDeque callbacks = backCallbackOwner.callbacks;
				// Starting the iterator at the size puts it past the last element, so previous()
				// walks from newest to oldest; with callbacks [A enabled, B disabled] the walk
				// checks B, then picks A.
				ListIterator listIterator = callbacks.listIterator(callbacks.getSize());
				o0_2 enabledCallback = null;
				while (listIterator.hasPrevious()) {
					o0_2 callback = (o0_2) listIterator.previous();
					if (callback.a) {
						enabledCallback = callback;
						break;
					}
				}
				// Any callback that is already active goes to disable() before it is replaced; an
				// empty deque, or one with no enabled entry, leaves activeCallback null.
				if (backCallbackOwner.activeCallback != null) {
					backCallbackOwner.disable();
				}
				backCallbackOwner.activeCallback = enabledCallback;
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(backEventCompat, "backEvent");
				if (backCallbackOwner.activeCallback == null) {
					CallbackDeque callbacks = backCallbackOwner.callbacks;
					ListIterator listIterator = callbacks.listIterator(callbacks.getSize());
					o0_2 enabledCallback = null;
					while (listIterator.hasPrevious()) {
						o0_2 callback = (o0_2) listIterator.previous();
						if (callback.a) {
							enabledCallback = callback;
							break;
						}
					}
					return;
				}
				return;
			}
		}
	}

	@Override
	public final Object invoke(Object obj) {
		NoResult unit = NoResult.INSTANCE;
		switch (this.kind) {
			case 0:
				// The cast throws ClassCastException if obj is not a BackEventCompat; both
				// branches do the same work.
				handleBackEvent((BackEventCompat) obj);
				return unit;
			default:
				handleBackEvent((BackEventCompat) obj);
				return unit;
		}
	}
}
