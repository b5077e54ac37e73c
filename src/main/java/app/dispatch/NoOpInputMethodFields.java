/*
 * Fallback accessor for when the hidden fields cannot be found: every method returns false or null
 * and never touches the manager, so callers must read those results as unavailable.
 */
package app.dispatch;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class NoOpInputMethodFields extends InputMethodFields {
	public static final NoOpInputMethodFields INSTANCE = new NoOpInputMethodFields();

	@Override
	public boolean clearNextServedView(InputMethodManager inputMethodManager) {
		return false;
	}

	@Override
	public Object getHandler(InputMethodManager inputMethodManager) {
		return null;
	}

	@Override
	public View getServedView(InputMethodManager inputMethodManager) {
		return null;
	}
}
