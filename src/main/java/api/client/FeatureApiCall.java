/*
 * Base for API calls that test a client for feature support and name the Features they require.
 */
package api.client;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiCall extends ApiManagerOwner {
	public abstract boolean isFeatureSupported(GoogleApiClientImpl apiClient);

	public abstract Feature[] getRequiredFeatures(GoogleApiClientImpl apiClient);

	public FeatureApiCall(int i) {
		super(i);
	}
}
