/*
 * Stateless singleton that wraps the platform BackEvent constructor and getters, so other classes
 * build and read back events through one place. Each reader checks its argument for null before
 * calling the getter.
 */
package app.dispatch;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventReader {
	/**
	 * Single shared instance; the class has no fields, so sharing it carries no state.
	 */
	public static final BackEventReader INSTANCE = new BackEventReader();

	/**
	 * Arguments go straight to the platform constructor in the same order: x, y, progress, edge.
	 */
	public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
		return new BackEvent(touchX, touchY, progress, swipeEdge);
	}

	public final float readProgress(BackEvent backEvent) {
		Intrinsics.checkNotNullParameter(backEvent, "backEvent");
		return backEvent.getProgress();
	}

	public final int readSwipeEdge(BackEvent backEvent) {
		Intrinsics.checkNotNullParameter(backEvent, "backEvent");
		return backEvent.getSwipeEdge();
	}

	public final float readTouchX(BackEvent backEvent) {
		Intrinsics.checkNotNullParameter(backEvent, "backEvent");
		return backEvent.getTouchX();
	}

	public final float readTouchY(BackEvent backEvent) {
		Intrinsics.checkNotNullParameter(backEvent, "backEvent");
		return backEvent.getTouchY();
	}
}
