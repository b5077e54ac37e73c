/*
 * Immutable snapshot of a platform back event: the constructor copies touch position, progress and
 * swipe edge through the reader singleton into final primitive fields, so holders of the snapshot
 * never touch the platform object. toString prints all four values.
 */
package app.dispatch;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {
	public final float progress;
	public final int swipeEdge;
	public final float touchX;
	public final float touchY;

	public BackEventCompat(BackEvent backEvent) {
		// A null event fails here, before any value is read.
		Intrinsics.checkNotNullParameter(backEvent, "backEvent");
		BackEventReader backEventReader = BackEventReader.INSTANCE;
		float readTouchX = backEventReader.readTouchX(backEvent);
		float readTouchY = backEventReader.readTouchY(backEvent);
		float readProgress = backEventReader.readProgress(backEvent);
		int readSwipeEdge = backEventReader.readSwipeEdge(backEvent);
		this.touchX = readTouchX;
		this.touchY = readTouchY;
		this.progress = readProgress;
		this.swipeEdge = readSwipeEdge;
	}

	public final String toString() {
		return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
	}
}
