/*
 * Starts the application in two phases, static init then runtime init, within one StartupContext.
 * Recorder results are stored under string keys in the context and the deployment steps read and
 * add values there, so each put must come before the step or line that reads its key. Any
 * exception during startup is wrapped with the application name, and doStop closes the same
 * context.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime_975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor_168269452;
import io.quarkus.deployment.steps.VertxCoreProcessor$build_956362597;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter_617594651;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter_2005395277;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket_2064782366;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import org.jboss.resteasy.core.ResteasyDeploymentImpl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

/**
 * The start: puts the values the eight steps read and runs the steps in the order they require.
 */
public class ApplicationImpl extends Application {
    /**
     * Set only by doStart; doStop needs it non-null, so stop must follow start.
     */
    private StartupContext context;

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted();
        // Must run before any Config field is read below; until then those fields are null.
        Config.readConfig();
        LoggingSetupRecorder.handleFailedStart();
        context = new StartupContext();
        context.setCommandLineArguments(args);
        // The context's own ShutdownContext, handed to the bean container and to RESTEasy's start
        // so their shutdown work is tied to this context.
        ShutdownContext shutdown = (ShutdownContext) context.getValue(ShutdownContext.class.getName());
        try {
            // static init
            context.putValue("proxykey98", new SmallRyeReactiveMessagingRecorder().createContext(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));
            context.putValue("proxykey56", new JacksonRecorder().jacksonConfigSupport(Config.JacksonBuildTimeConfig));
            new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
            // Kept in locals because the same recorder instances are started again in the runtime
            // phase.
            ResteasyStandaloneRecorder resteasy = new ResteasyStandaloneRecorder();
            resteasy.staticInit(new ResteasyDeploymentImpl(), "/");
            StaticResourcesRecorder staticResources = new StaticResourcesRecorder();
            staticResources.staticInit(Collections.emptySet());
            // runtime init
            ArcRecorder arc = new ArcRecorder();
            // The bean container is built before any runtime step and stored under proxykey103,
            // which the RESTEasy handler reads further down.
            context.putValue("proxykey103", arc.initBeanContainer(arc.getContainer(shutdown), Collections.emptyList()));
            new VertxCoreProcessor$build_956362597().deploy(context);
            new ThreadPoolSetup$createExecutor_168269452().deploy(context);
            VertxCoreRecorder vertxCore = new VertxCoreRecorder();
            new BlockingOperationRecorder().control(List.of(vertxCore.detector()));
            new VertxProcessor$build609260703().deploy(context);
            // proxykey39 is never put in this method, so it must come from a step above; this line
            // must stay after those steps. The managed executor wraps that ExecutorService, which
            // the RESTEasy handler also receives.
            context.putValue("proxykey46", new SmallRyeContextPropagationRecorder().initializeManagedExecutor((ExecutorService) context.getValue("proxykey39")));
            HttpSecurityRecorder security = new HttpSecurityRecorder();
            context.putValue("proxykey35", security.setupBasicAuth(Config.HttpBuildTimeConfig));
            // proxykey38 likewise comes from an earlier step and is passed as a raw Supplier to
            // both OIDC setup and the RESTEasy handler.
            context.putValue("proxykey52", new OidcRecorder().setup(Config.OidcConfig, (Supplier) context.getValue("proxykey38"), Config.TlsConfig));
            // The managed executor, basic-auth and OIDC values just put have the types of three
            // synthetic beans, and this step runs after all of them.
            new SyntheticBeansProcessor$initRuntime_975230615().deploy(context);
            context.putValue("proxykey25", vertxCore.calculateEventLoopThreads(Config.VertxConfiguration));
            context.putValue("proxykey31", new OpenApiRecorder().handler(Config.OpenApiRuntimeConfig));
            context.putValue("proxykey48", new SwaggerUiRecorder().handler("META-INF/swagger-ui-files", "/swagger-ui", Config.SwaggerUiRuntimeConfig));
            // Gathers the supplier, bean container and executor put earlier into the RESTEasy
            // request handler.
            context.putValue("proxykey112", resteasy.vertxRequestHandler((Supplier) context.getValue("proxykey38"), (BeanContainer) context.getValue("proxykey103"), (ExecutorService) context.getValue("proxykey39"), Config.HttpConfiguration, Config.ResteasyVertxConfig));
            resteasy.start(shutdown, false);
            context.putValue("proxykey107", staticResources.start());
            context.putValue("proxykey20", new CORSRecorder().corsHandler(Config.HttpConfiguration));
            context.putValue("proxykey58", security.authenticationMechanismHandler(Config.HttpBuildTimeConfig.auth.proactive));
            context.putValue("proxykey59", security.permissionCheckHandler());
            // Every handler put above precedes the two router steps, and the socket opens last,
            // after the shutdown listeners are set.
            new VertxHttpProcessor$initializeRouter_2005395277().deploy(context);
            new VertxHttpProcessor$finalizeRouter_617594651().deploy(context);
            // proxykey123 also comes from a step above; List.of throws NullPointerException if it
            // is missing.
            new ShutdownRecorder().setListeners(List.of((ShutdownListener) context.getValue("proxykey123")), Config.ShutdownConfig);
            new VertxHttpProcessor$openSocket_2064782366().deploy(context);
        } catch (Exception e) {
            // Any exception becomes a RuntimeException naming the application, e.g. "Failed to
            // start backend".
            throw new RuntimeException("Failed to start " + getName(), e);
        }
        // Reached only when startup succeeded; prints the timing with the application name and
        // feature list.
        Timing.printStartupTime(getName(), "1.0", "1.13.7.Final", "cdi, oidc, resteasy, security, smallrye-context-propagation, smallrye-health, smallrye-openapi, smallrye-reactive-messaging, swagger-ui, vertx, vertx-web", "prod", false);
    }

    @Override
    protected void doStop() {
        context.close();
    }

    @Override
    public String getName() {
        return "backend";
    }
}
