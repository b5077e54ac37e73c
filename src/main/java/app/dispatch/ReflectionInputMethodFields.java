/*
 * Accessor that reads and writes hidden InputMethodManager fields through Field objects found
 * earlier. Each method turns an IllegalAccessException into the same null or false result the
 * no-op accessor gives, so callers can handle both accessors alike.
 */
package app.dispatch;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class ReflectionInputMethodFields extends InputMethodFields {
	public final Field handlerField;
	public final Field servedViewField;
	public final Field nextServedViewField;

	public ReflectionInputMethodFields(Field handlerField, Field servedViewField, Field nextServedViewField) {
		this.handlerField = handlerField;
		this.servedViewField = servedViewField;
		this.nextServedViewField = nextServedViewField;
	}

	@Override
	public boolean clearNextServedView(InputMethodManager inputMethodManager) {
		try {
			// Writing null clears the pending served view; true reports that the write succeeded.
			this.nextServedViewField.set(inputMethodManager, null);
			return true;
		} catch (IllegalAccessException unused) {
			return false;
		}
	}

	@Override
	public Object getHandler(InputMethodManager inputMethodManager) {
		try {
			return this.handlerField.get(inputMethodManager);
		} catch (IllegalAccessException unused) {
			return null;
		}
	}

	@Override
	public View getServedView(InputMethodManager inputMethodManager) {
		try {
			// A field value that is not a View yields null through the ClassCastException branch.
			return (View) this.servedViewField.get(inputMethodManager);
		} catch (IllegalAccessException e) {
			return null;
		} catch (ClassCastException e) {
			return null;
		}
	}
}
