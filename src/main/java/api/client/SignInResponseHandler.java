/*
 * Forwards a sign-in response to the handler thread of its ClientConnection as a kind 1
 * ConnectionTask with message code 1. The connection is held weakly, and once it is gone the
 * response is dropped.
 */
package api.client;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import signinresult.ResultWithStatus;
import signinresult.SignInResponseBase;

public final class SignInResponseHandler extends SignInResponseBase {
	/** Контекст */
	public final WeakReference<ClientConnection> managerRef;

	public SignInResponseHandler(ClientConnection manager) {
		managerRef = new WeakReference<ClientConnection>(manager);
	}
	
	@Override
	public final void onSignInResponse(ResultWithStatus response) {
		ClientConnection manager = managerRef.get();
		
		if (manager == null) {
			return;
		}
		
		final Handler capture = manager.manager.handler;
		// The same connection fills both ConnectionTask arguments, so run checks and updates the
		// connection that started sign-in.
		final Message message = capture.obtainMessage(1, new ConnectionTask(manager, manager, response));
		
		capture.sendMessage(message);
	}
}
