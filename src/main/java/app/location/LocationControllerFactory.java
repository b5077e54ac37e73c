/*
 * Builds the location controller for the service container, as a singleton one-argument lambda.
 * invoke reads the device service from the provider and returns the first match in order. An
 * Android device with the GMS location library gets m_2, a Huawei device with the HMS library gets
 * y_2, and everything else gets a0_2.
 */
package app.location;

import com.onesignal.location.internal.controller.impl.a0_2;
import com.onesignal.location.internal.controller.impl.m_2;
import com.onesignal.location.internal.controller.impl.y_2;
import com.onesignal.location.internal.controller.impl.z_2;

import device.DeviceService;

import application.AppContext;

import runtime.Lambda;

import functions.Function1;

import services.ServiceProvider;

import locationsupport.LibraryChecker;

import locationcontrol.LocationController;
import kotlin.jvm.internal.Intrinsics;

public final class LocationControllerFactory extends Lambda implements Function1 {
    public static final LocationControllerFactory INSTANCE = new LocationControllerFactory();

    public LocationControllerFactory() {
        // super(1) gives the lambda an arity of one argument.
        super(1);
    }

    // Picks the Google, Huawei or no-op location controller depending on the device and the available libraries
    public final LocationController invoke(ServiceProvider serviceProvider) {
        Intrinsics.checkNotNullParameter(serviceProvider, "it");
        // The device service is cast down to b_2 to reach the device-type checks.
        com.onesignal.core.internal.device.impl.b_2 deviceService = (com.onesignal.core.internal.device.impl.b_2) ((DeviceService) serviceProvider.getService(DeviceService.class));
        // Checked first, so a device reporting both types with both libraries gets m_2.
        if (deviceService.isAndroidDeviceType() && LibraryChecker.INSTANCE.hasGMSLocationLibrary()) {
            return new m_2((AppContext) serviceProvider.getService(AppContext.class), (z_2) serviceProvider.getService(z_2.class));
        }
        if (deviceService.isHuaweiDeviceType() && LibraryChecker.INSTANCE.hasHMSLocationLibrary()) {
            return new y_2((AppContext) serviceProvider.getService(AppContext.class));
        }
        // Reached when no device type has its matching library, so a controller is always
        // returned.
        return new a0_2();
    }

    @Override
    public Object invoke(Object obj) {
        // Bridge for untyped callers; an argument that is not a ServiceProvider throws
        // ClassCastException.
        return invoke((ServiceProvider) obj);
    }
}
