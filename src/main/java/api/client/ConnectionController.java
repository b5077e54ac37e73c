/*
 * Controls one connection's lifecycle, takes ApiCall work through enqueue, reports whether it is
 * connected and dumps its state to a writer.
 */
package api.client;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import calls.ApiCall;

public interface ConnectionController {
	void connect();

	void disconnect();

	void dump2(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

	ApiCall enqueue(ApiCall apiCall);

	boolean isConnected();
}
