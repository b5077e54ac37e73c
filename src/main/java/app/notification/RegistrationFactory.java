/*
 * Chooses which registration object to build from the device type reported by the provider's
 * DeviceService. It is a single-argument Kotlin function, shared through INSTANCE, that fetches
 * each dependency from the ServiceProvider only on the branch that needs it. Checks run in a fixed
 * order, FireOS first, then non-Android devices, then Android with or without the FCM library, and
 * the first match wins.
 */
package app.notification;

import com.onesignal.core.internal.config.ConnectionObserver;
import com.onesignal.core.internal.device.impl.DeviceServiceImpl;
import com.onesignal.notifications.internal.registration.impl.ConnectedState;
import com.onesignal.notifications.internal.registration.impl.FcmRegistration;
import com.onesignal.notifications.internal.registration.impl.FireOsRegistration;
import com.onesignal.notifications.internal.registration.impl.OtherRegistration;
import com.onesignal.notifications.internal.registration.impl.RegistrationStore;
import device.DeviceService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.LogManager;
import services.ServiceProvider;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationFactory extends Lambda implements Function1<ServiceProvider, Object> {
    public static final RegistrationFactory INSTANCE = new RegistrationFactory();

    public RegistrationFactory() {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
    }

    @Override
    public final Object invoke(ServiceProvider serviceProvider) {
        Intrinsics.checkNotNullParameter(serviceProvider, "it");
        // The service is cast to DeviceServiceImpl, so any other registered DeviceService
        // implementation makes this line throw ClassCastException.
        DeviceServiceImpl deviceServiceImpl = (DeviceServiceImpl) serviceProvider.getService(DeviceService.class);
        if (deviceServiceImpl.isFireOSDeviceType()) {
            return new FireOsRegistration((LogManager) serviceProvider.getService(LogManager.class));
        }
        if (!deviceServiceImpl.isAndroidDeviceType()) {
            return new OtherRegistration(deviceServiceImpl, (LogManager) serviceProvider.getService(LogManager.class));
        }
        if (deviceServiceImpl.getHasFCMLibrary()) {
            return new FcmRegistration((ConnectionObserver) serviceProvider.getService(ConnectionObserver.class), (LogManager) serviceProvider.getService(LogManager.class), (RegistrationStore) serviceProvider.getService(RegistrationStore.class), deviceServiceImpl);
        }
        // Reached only for Android devices without the FCM library; ConnectedState takes no
        // dependencies.
        return new ConnectedState();
    }
}
