/*
 * Passes VertxRecorder.configureVertx the Vert.x supplier from proxykey38, two empty maps, launch
 * mode NORMAL and the shutdown context. It then stores the result of forceStart on the same
 * supplier under proxykey79.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    public VertxProcessor$build609260703() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        this.deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[1] = new HashMap();
        o[2] = o[1];
        // Two separate HashMap instances are created, so the two map arguments never share one
        // object.
        o[3] = new HashMap();
        o[4] = o[3];
        o[0] = new VertxRecorder();
        ((VertxRecorder) o[0]).configureVertx(((Supplier) context.getValue("proxykey38")), (Map) o[2], LaunchMode.valueOf("NORMAL"), ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), (Map) o[4]);
        context.putValue("proxykey79", ((VertxRecorder) o[0]).forceStart(((Supplier) context.getValue("proxykey38"))));
    }
}
