/*
 * Builds the accessor that reads hidden InputMethodManager state through reflection. All three
 * fields must be found; if any is absent, the shared no-op accessor is returned, so callers get
 * null or false results instead of exceptions.
 */
package app.dispatch;

import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import lambdas.FunctionBase;

import functions.Action;

public final class InputMethodFieldsLookup extends FunctionBase implements Action {
	/**
	 * Shared zero-arity instance.
	 */
	public static final InputMethodFieldsLookup INSTANCE = new InputMethodFieldsLookup(0);

	public InputMethodFieldsLookup(int arity) {
		super(arity);
	}

	// Falls back to a no-op accessor when the hidden fields are missing.
	@Override
	public final Object invoke() {
		try {
			Class<InputMethodManager> inputMethodManagerClass = InputMethodManager.class;
			Field servedViewField = inputMethodManagerClass.getDeclaredField("mServedView");
			// setAccessible is needed before these non-public fields can be read or written.
			servedViewField.setAccessible(true);
			Field nextServedViewField = inputMethodManagerClass.getDeclaredField("mNextServedView");
			nextServedViewField.setAccessible(true);
			Field handlerField = inputMethodManagerClass.getDeclaredField("mH");
			handlerField.setAccessible(true);
			// The constructor takes handler, served view, next served view, an order unlike the
			// lookup order above.
			return new ReflectionInputMethodFields(handlerField, servedViewField, nextServedViewField);
		} catch (NoSuchFieldException unused) {
			return NoOpInputMethodFields.INSTANCE;
		}
	}
}
