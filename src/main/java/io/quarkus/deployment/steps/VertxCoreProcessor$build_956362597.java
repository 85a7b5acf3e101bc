/*
 * Configures Vert.x with the generated VertxConfiguration, launch mode NORMAL, the shutdown
 * context and an empty list. It stores the result under proxykey38, which the router, HTTP server,
 * Vertx and runtime synthetic-bean tasks read as a Supplier, so they depend on this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;

public class VertxCoreProcessor$build_956362597 implements StartupTask {
    public VertxCoreProcessor$build_956362597() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        this.deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[1] = Config.VertxConfiguration;
        o[2] = new ArrayList();
        o[3] = o[2];
        o[0] = new VertxCoreRecorder();
        context.putValue("proxykey38", ((VertxCoreRecorder) o[0]).configureVertx((VertxConfiguration) o[1], LaunchMode.valueOf("NORMAL"), ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), (List) o[3]));
        // mainSupplier and bossSupplier are called on the same recorder after configureVertx.
        // Their results, under proxykey40 and proxykey41, feed the runtime synthetic-bean map.
        context.putValue("proxykey40", ((VertxCoreRecorder) o[0]).mainSupplier());
        context.putValue("proxykey41", ((VertxCoreRecorder) o[0]).bossSupplier());
    }
}
