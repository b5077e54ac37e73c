/*
 * Keeps a listener with a handler on the given looper, and wraps the listener with a non-empty
 * tag.
 */
package api.client;

import android.os.Looper;

import checks.Checks;
import handlers.LooperHandler;

public final class ListenerHolder {
	public final LooperHandler handler;
	public volatile Object listener;
	public volatile FbBannerAdListener holder;
	
	public ListenerHolder(Looper looper, Object obj, String s) {
		handler = new LooperHandler(looper);
		// A null listener fails fast with a message.
		if (obj == null) {
			throw new NullPointerException("Listener must not be null");
		}
		listener = obj;
		Checks.checkNotEmpty(s);
		holder = new FbBannerAdListener(obj, s);
	}
}
