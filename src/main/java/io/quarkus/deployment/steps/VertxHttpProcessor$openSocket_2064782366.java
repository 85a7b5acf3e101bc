/*
 * Starts the HTTP server by passing VertxHttpRecorder.startServer the following arguments: the
 * Vert.x supplier under proxykey38, the shutdown context, the build-time and runtime HTTP config,
 * launch mode NORMAL, false, true, the supplier under proxykey25 and an empty string.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {
    public VertxHttpProcessor$openSocket_2064782366() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        this.deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        try {
            o[1] = Config.HttpBuildTimeConfig;
            o[2] = Config.HttpConfiguration;
            o[0] = new VertxHttpRecorder();
            ((VertxHttpRecorder) o[0]).startServer(((Supplier) context.getValue("proxykey38")), ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), (HttpBuildTimeConfig) o[1], (HttpConfiguration) o[2], LaunchMode.valueOf("NORMAL"), false, true, ((Supplier) context.getValue("proxykey25")), "");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable unchecked. The cast to T is erased, so a checked exception from
     * startServer leaves deploy unwrapped, even though deploy declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
