/*
 * Reports the outcome of a finished API task as telemetry. When the manager allows logging,
 * onComplete finds the task's client by its key. It merges the global settings with any per-method
 * configuration, maps success, cancellation or failure to status and error codes, and can add
 * timing. The record and its batching values are posted to the manager's handler as message 18.
 */
package api.client;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class TelemetryCompleteListener implements tasks.CompleteListener {
	public final Operation manager;
	public final int clientId;
	public final AdsCache apiKey;
	public final long timeoutMs;
	public final long startElapsedMs;
	
	// Returns the configuration only if the key passes the include/exclude lists and the invocation limit.
	public static com.google.android.gms.common.internal.j_2 findTelemetryConfig(GoogleApiClientImpl apiClient, com.google.android.gms.common.internal.g_2 gmsClient, int methodKey) {
		com.google.android.gms.common.internal.j_2 telemetryConfiguration = gmsClient.getTelemetryConfiguration();
		// A missing configuration, or one with B false, yields null, and onComplete then returns
		// without logging.
		if (telemetryConfiguration == null || !telemetryConfiguration.B) {
			return null;
		}
		int[] included = telemetryConfiguration.D;
		// An include list takes precedence: with D = [3, 7], key 7 passes and key 5 yields null,
		// and the exclude list is not consulted.
		if (included != null) {
			boolean found = false;
			int index = 0;
			while (true) {
				if (index >= included.length) {
					break;
				} else if (included[index] == methodKey) {
					found = true;
					break;
				} else {
					index++;
				}
			}
			if (!found) {
				return null;
			}
		} else {
			// Without an include list, a key in F is rejected; with neither list, every key
			// passes.
			int[] excluded = telemetryConfiguration.F;
			if (excluded != null) {
				boolean found = false;
				for (int index = 0; index < excluded.length; index++) {
					if (excluded[index] == methodKey) {
						found = true;
						break;
					}
				}
				if (found) {
					return null;
				}
			}
		}
		// Logging stops once invocationCount reaches E; for example, E = 10 allows counts 0
		// through 9.
		if (apiClient.invocationCount < telemetryConfiguration.E) {
			return telemetryConfiguration;
		}
		return null;
	}
	
	@Override
	public final void onComplete(tasks.AsyncResult task) {
		int batchPeriod;
		int maxBatchSize;
		int configVersion;
		long timestamp;
		int latency;
		// Nothing is sent unless the manager allows telemetry and the global config is absent or
		// has B set.
		if (this.manager.shouldLogTelemetry()) {
			com.google.android.gms.common.internal.r_2 config = com.google.android.gms.common.internal.q_2.a().a;
			if (config == null || config.B) {
				Operation operation = this.manager;
				AdsCache key = this.apiKey;
				GoogleApiClientImpl apiClient = (GoogleApiClientImpl) operation.clientsByKey.get(key);
				if (apiClient != null) {
					com.google.android.gms.common.internal.g_2 gmsClient = apiClient.client;
					if (gmsClient instanceof com.google.android.gms.common.internal.g_2) {
						long start = this.timeoutMs;
						long startTime = 0;
						// Timing needs a positive timeoutMs and, under a global config, its C flag
						// too.
						boolean logTiming = start > 0;
						int gCoreServiceId = gmsClient.getGCoreServiceId();
						if (config != null) {
							logTiming = logTiming & config.C;
							batchPeriod = config.D;
							maxBatchSize = config.E;
							configVersion = config.A;
							// The per-method configuration applies only to a client that has
							// connection info and is not connecting. It replaces the timing flag
							// and the batch size, but keeps the global batchPeriod.
							if (gmsClient.hasConnectionInfo() && !gmsClient.isConnecting()) {
								com.google.android.gms.common.internal.j_2 telemetry = findTelemetryConfig(apiClient, gmsClient, this.clientId);
								if (telemetry == null) {
									return;
								}
								logTiming = telemetry.C && this.timeoutMs > 0;
								maxBatchSize = telemetry.E;
							}
						} else {
							// Defaults without a global config: version 0, batches of 100, period
							// 5000.
							configVersion = 0;
							maxBatchSize = 100;
							batchPeriod = 5000;
						}
						// 0 on success, 100 when canceled, 101 for an unknown failure, else the status code
						int statusCode;
						int errorCode;
						if (task.isSuccessful()) {
							statusCode = 0;
							errorCode = 0;
						} else if (!((tasks.AsyncResultImpl) task).canceled) {
							Exception exception = task.getException();
							// Only a StatusException carries a code; status 8 without a
							// ConnectionResult gives statusCode 8 and errorCode -1.
							if (!(exception instanceof apibase.StatusException)) {
								statusCode = 101;
								errorCode = -1;
							} else {
								Status status = ((apibase.StatusException) exception).status;
								statusCode = status.A;
								ConnectionResult connectionResult = status.D;
								if (connectionResult != null) {
									errorCode = connectionResult.getErrorCode();
								} else {
									errorCode = -1;
								}
							}
						} else {
							statusCode = 100;
							errorCode = -1;
						}
						// timeoutMs is recorded as the start time and the wall clock as the end.
						// Latency uses elapsedRealtime, so startElapsedMs 12,000 with a current
						// value of 12,500 gives 500.
						if (logTiming) {
							long startValue = this.timeoutMs;
							long startElapsed = this.startElapsedMs;
							long currentTimeMillis = System.currentTimeMillis();
							startTime = startValue;
							timestamp = currentTimeMillis;
							latency = (int) (SystemClock.elapsedRealtime() - startElapsed);
						} else {
							timestamp = 0;
							latency = -1;
						}
						com.google.android.gms.common.internal.p_2 invocation = new com.google.android.gms.common.internal.p_2(this.clientId, statusCode, errorCode, startTime, timestamp, null, null, gCoreServiceId, latency);
						
						TelemetryMessage message = new TelemetryMessage(invocation, configVersion, batchPeriod, maxBatchSize);
						Handler handler = operation.handler;
						handler.sendMessage(handler.obtainMessage(18, message));
					}
				}
			}
		}
	}
	
	public TelemetryCompleteListener(Operation manager, int clientId, AdsCache apiKey, long timeoutMs, long startElapsedMs) {
		this.manager = manager;
		this.clientId = clientId;
		this.apiKey = apiKey;
		this.timeoutMs = timeoutMs;
		this.startElapsedMs = startElapsedMs;
	}
}
