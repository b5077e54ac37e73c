/*
 * Starts groups of services that a ServiceProvider returns by type. bootstrap calls bootstrap on
 * every AdsCache, and startServices calls start on every ConnectionHandler, in the order the
 * provider returns them. scheduleStart works on a newly created thread that runs a
 * FbBannerAdListener built with this launcher, so the caller does not wait.
 */
package startup;

import dispatch.FbBannerAdListener;

import java.util.Iterator;

import services.ServiceProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceLauncher {
    private final ServiceProvider services;

    public ServiceLauncher(ServiceProvider services) {
        Intrinsics.checkNotNullParameter(services, "services");
        this.services = services;
    }

    public final void bootstrap() {
        Iterator iterator = this.services.getAllServices(AdsCache.class).iterator();

        while (iterator.hasNext()) {
            ((AdsCache) iterator.next()).bootstrap();
        }
    }

    public static void startServices(ServiceLauncher launcher) {
        startAllServices(launcher);
    }

    private static final void startAllServices(ServiceLauncher launcher) {
        Intrinsics.checkNotNullParameter(launcher, "this$0");
        Iterator iterator = launcher.services.getAllServices(ConnectionHandler.class).iterator();

        while (iterator.hasNext()) {
            ((ConnectionHandler) iterator.next()).start();
        }
    }

    public final void scheduleStart() {
        (new Thread(new FbBannerAdListener(this, 29))).start();
    }
}
