/*
 * Receives a result object together with the service it came from.
 */
package api.client;

public interface ServiceCallback {
	void onResult(com.google.android.gms.common.internal.l_2 service, Object obj);
}
