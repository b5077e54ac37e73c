/*
 * Implements MeasurementBridge by forwarding every call to one wrapped service object. Property
 * lists, the property limit and the current time come straight from service calls. Writes, consent
 * defaults, event logging and ad-unit exposure each build a task object and hand it to the
 * service's b method without returning anything. The four string getters each make a fresh result
 * holder, pass it inside a task to b, then read it back through M and convert the value to String
 * with N.
 */
package app.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.y0_2;

import java.util.List;
import java.util.Map;

import app.config.MeasurementBridge;

public final class MeasurementBridgeImpl implements MeasurementBridge {

    /**
     * Set once in the constructor; each method uses this same instance.
     */
    public final h1_2 service;

    public MeasurementBridgeImpl(h1_2 service) {
        this.service = service;
    }

    @Override
    public final List getConditionalUserProperties(String packageName, String name) {
        return service.f(packageName, name);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle, String origin, String name) {
        // The service is passed both as the receiver of b and into the task it runs.
        h1_2 service = this.service;
        service.b(new t0_2(service, origin, name, bundle, 0));
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean flag) {
        return service.g(origin, name, flag);
    }

    @Override
    public final void setConsentDefaults(Bundle consent) {
        h1_2 service = this.service;
        service.b(new s0_2(service, consent, 0));
    }

    @Override
    public final void logEvent(Bundle bundle, String origin, String name) {
        h1_2 service = this.service;
        // Unlike the property setter's trailing 0, this task ends with a boolean true.
        service.b(new b1_2(service, origin, name, bundle, true));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return service.c(origin);
    }

    @Override
    public final long getCurrentTime() {
        return service.d();
    }

    @Override
    public final String getAppInstanceId() {
        h1_2 service = this.service;
        f0_2 result = new f0_2();
        // Differs from the other string getters in the task's last argument and the value 50
        // passed to M, where the others pass 500.
        service.b(new y0_2(service, result, 1));
        return (String) f0_2.N(String.class, result.M(50L));
    }

    @Override
    public final String getCurrentScreenName() {
        h1_2 service = this.service;
        f0_2 result = new f0_2();
        // The same pattern as above, with 4 as the task's last argument.
        service.b(new y0_2(service, result, 4));
        return (String) f0_2.N(String.class, result.M(500L));
    }

    @Override
    public final String getCurrentScreenClass() {
        h1_2 service = this.service;
        f0_2 result = new f0_2();
        // The task's last argument is 3 here.
        service.b(new y0_2(service, result, 3));
        return (String) f0_2.N(String.class, result.M(500L));
    }

    @Override
    public final String getGmpAppId() {
        h1_2 service = this.service;
        f0_2 result = new f0_2();
        // The task's last argument is 0 here.
        service.b(new y0_2(service, result, 0));
        return (String) f0_2.N(String.class, result.M(500L));
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        h1_2 service = this.service;
        // Begin and end exposure build the same task type, ending in 0 here and in 1 in the end
        // call.
        service.b(new w0_2(service, adUnitId, 0));
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        h1_2 service = this.service;
        service.b(new w0_2(service, adUnitId, 1));
    }

}
