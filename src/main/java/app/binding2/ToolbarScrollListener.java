package app.binding2;

import android.view.View;

/**
 * Forwards vertical scroll changes of a {@link androidx.core.widget.NestedScrollView} to
 * {@link BaseActivity#updateStatusBarColor(int, int)}.
 */
@SuppressWarnings("all")
public final class ToolbarScrollListener implements View.OnScrollChangeListener {

	public final BaseActivity owner;

	public ToolbarScrollListener(BaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// Only the vertical values are passed on. updateStatusBarColor reacts only when scrolling
		// leaves the top or returns to it.
		owner.updateStatusBarColor(scrollY, oldScrollY);
	}
}
