/*
 * Declares no members, so it adds nothing beyond what AdCallback itself provides.
 */
package app.ads.callend;

import adcallback.AdCallback;

public final class EmptyAdCallback implements AdCallback {
}
