/*
 * Creates two routers and registers their routes. The router under proxykey114 gets the swagger
 * paths, the catch-all routes and the redirects. The router under proxykey115 gets five health
 * paths, each with a newly created SmallRye handler. Both initializeRouter calls take the supplier
 * under proxykey38, so the Vert.x core task must run first, and the finalizeRouter task later
 * mounts proxykey115 under /q/ beside proxykey114. Route objects stay in array slots so the health
 * routes can be reused for the redirects at the end.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {
    public VertxHttpProcessor$initializeRouter_2005395277() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        this.deploy_0(context, new Object[31]);
    }

    /**
     * All 31 slots are used: o[0] holds the recorder, and each route or handler takes two adjacent
     * slots, the second an alias of the first.
     */
    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new VertxHttpRecorder();
        // The first router is stored at once because every later addRoute for it reads it back
        // from the context instead of from a local.
        context.putValue("proxykey114", ((VertxHttpRecorder) o[0]).initializeRouter(((Supplier) context.getValue("proxykey38"))));
        o[1] = new BasicRoute();
        ((BasicRoute) o[1]).setPath("/swagger");
        o[2] = o[1];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[2]), ((Handler) context.getValue("proxykey31")), HandlerType.valueOf("BLOCKING"));
        o[3] = new BasicRoute();
        ((BasicRoute) o[3]).setPath("/swagger-ui");
        o[4] = o[3];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[4]), ((Handler) context.getValue("proxykey48")), HandlerType.valueOf("NORMAL"));
        o[5] = new BasicRoute();
        ((BasicRoute) o[5]).setPath("/swagger-ui/*");
        o[6] = o[5];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[6]), ((Handler) context.getValue("proxykey48")), HandlerType.valueOf("NORMAL"));
        // A second router is built from the same supplier. The health routes are added to it, and
        // finalizeRouter mounts it under /q/.
        context.putValue("proxykey115", ((VertxHttpRecorder) o[0]).initializeRouter(((Supplier) context.getValue("proxykey38"))));
        o[7] = new BasicRoute();
        ((BasicRoute) o[7]).setPath("/health");
        o[8] = o[7];
        // Each health path gets its own handler instance created here instead of one taken from
        // the context.
        o[9] = new SmallRyeHealthHandler();
        o[10] = o[9];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey115")), ((Function) o[8]), ((Handler) o[10]), HandlerType.valueOf("BLOCKING"));
        o[11] = new BasicRoute();
        ((BasicRoute) o[11]).setPath("/health/live");
        o[12] = o[11];
        o[13] = new SmallRyeLivenessHandler();
        o[14] = o[13];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey115")), ((Function) o[12]), ((Handler) o[14]), HandlerType.valueOf("BLOCKING"));
        o[15] = new BasicRoute();
        ((BasicRoute) o[15]).setPath("/health/ready");
        o[16] = o[15];
        o[17] = new SmallRyeReadinessHandler();
        o[18] = o[17];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey115")), ((Function) o[16]), ((Handler) o[18]), HandlerType.valueOf("BLOCKING"));
        o[19] = new BasicRoute();
        ((BasicRoute) o[19]).setPath("/health/group");
        o[20] = o[19];
        o[21] = new SmallRyeHealthGroupHandler();
        o[22] = o[21];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey115")), ((Function) o[20]), ((Handler) o[22]), HandlerType.valueOf("BLOCKING"));
        o[23] = new BasicRoute();
        ((BasicRoute) o[23]).setPath("/health/well");
        o[24] = o[23];
        o[25] = new SmallRyeWellnessHandler();
        o[26] = o[25];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey115")), ((Function) o[24]), ((Handler) o[26]), HandlerType.valueOf("BLOCKING"));
        o[27] = new BasicRoute();
        ((BasicRoute) o[27]).setPath("/");
        ((BasicRoute) o[27]).setOrder(10001);
        o[28] = o[27];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[28]), ((Handler) context.getValue("proxykey112")), HandlerType.valueOf("NORMAL"));
        o[29] = new BasicRoute();
        ((BasicRoute) o[29]).setPath("/*");
        ((BasicRoute) o[29]).setOrder(10001);
        o[30] = o[29];
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[30]), ((Handler) context.getValue("proxykey112")), HandlerType.valueOf("NORMAL"));
        ((VertxHttpRecorder) o[0]).setNonApplicationRedirectHandler("/q/", "/");
        // setNonApplicationRedirectHandler receives /q/ and / before any fetch. Each of the five
        // fetches is stored under its own key, from proxykey117 to proxykey121, and is registered
        // on the first router for one health path. These registrations reuse the route objects in
        // o[8], o[12], o[16], o[20] and o[24]. The result is that each health path sits on both
        // routers: the real handler on the second and a redirect handler on the first.
        context.putValue("proxykey117", ((VertxHttpRecorder) o[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[8]), ((Handler) context.getValue("proxykey117")), HandlerType.valueOf("BLOCKING"));
        context.putValue("proxykey118", ((VertxHttpRecorder) o[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[12]), ((Handler) context.getValue("proxykey118")), HandlerType.valueOf("BLOCKING"));
        context.putValue("proxykey119", ((VertxHttpRecorder) o[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[16]), ((Handler) context.getValue("proxykey119")), HandlerType.valueOf("BLOCKING"));
        context.putValue("proxykey120", ((VertxHttpRecorder) o[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[20]), ((Handler) context.getValue("proxykey120")), HandlerType.valueOf("BLOCKING"));
        context.putValue("proxykey121", ((VertxHttpRecorder) o[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) o[0]).addRoute(((RuntimeValue) context.getValue("proxykey114")), ((Function) o[24]), ((Handler) context.getValue("proxykey121")), HandlerType.valueOf("BLOCKING"));
    }
}
