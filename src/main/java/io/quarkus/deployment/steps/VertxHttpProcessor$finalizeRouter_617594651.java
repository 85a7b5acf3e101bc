/*
 * Completes HTTP routing by mounting the framework router under /q/ and then calling
 * VertxHttpRecorder.finalizeRouter with filters, configuration and values other tasks left in the
 * context. It reads proxykey114 and proxykey115, the two routers stored by the initializeRouter
 * task, so it must run after that task. It also needs proxykey39 from the thread pool task and
 * proxykey38 from the Vert.x core task. The graceful shutdown handler is created and stored under
 * proxykey123 first, because finalizeRouter reads it back from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {
    public VertxHttpProcessor$finalizeRouter_617594651() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        this.deploy_0(context, new Object[13]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[0] = new VertxHttpRecorder();
        context.putValue("proxykey123", ((VertxHttpRecorder) o[0]).createGracefulShutdownHandler());
        ((VertxHttpRecorder) o[0]).mountFrameworkRouter((RuntimeValue) context.getValue("proxykey114"), (RuntimeValue) context.getValue("proxykey115"), "/q/");
        // Three filters wrap handlers taken from the context, with priorities 300, 200 and 100,
        // and are added to the list in that order.
        o[7] = new ArrayList();
        o[1] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) o[1]).setHandler((Handler) context.getValue("proxykey20"));
        ((Filters.SimpleFilter) o[1]).setPriority(300);
        o[2] = o[1];
        o[3] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) o[3]).setHandler((Handler) context.getValue("proxykey58"));
        ((Filters.SimpleFilter) o[3]).setPriority(200);
        o[4] = o[3];
        o[5] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) o[5]).setHandler((Handler) context.getValue("proxykey59"));
        ((Filters.SimpleFilter) o[5]).setPriority(100);
        o[6] = o[5];
        ((Collection) o[7]).add(o[2]);
        ((Collection) o[7]).add(o[4]);
        ((Collection) o[7]).add(o[6]);
        o[8] = o[7];
        o[9] = Config.LiveReloadConfig;
        // An empty Optional, the root path "/", launch mode NORMAL, false and null fill the fixed
        // arguments of finalizeRouter, alongside the three generated config objects.
        o[10] = Optional.empty();
        o[11] = Config.HttpConfiguration;
        o[12] = Config.ShutdownConfig;
        ((VertxHttpRecorder) o[0]).finalizeRouter(((BeanContainer) context.getValue("proxykey103")), (Consumer) context.getValue("proxykey107"), (List) o[8], ((Supplier) context.getValue("proxykey38")), (LiveReloadConfig) o[9], (Optional) o[10], ((RuntimeValue) context.getValue("proxykey114")), "/", LaunchMode.valueOf("NORMAL"), false, null, (HttpConfiguration) o[11], ((GracefulShutdownFilter) context.getValue("proxykey123")), (ShutdownConfig) o[12], ((Executor) context.getValue("proxykey39")));
    }
}
