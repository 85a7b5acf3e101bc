/*
 * Holds twelve configuration roots in public static fields and fills them when readConfig runs.
 * readConfig installs the built configuration first, fills eleven roots through ConfigInstantiator
 * and builds the Jackson root by hand. Every field stays null until readConfig has run, and a
 * second call replaces every root with new objects.
 */
package io.quarkus.runtime.generated;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.time.ZoneId;
import java.util.Optional;

/**
 * The config roots the startup steps read, filled from application.properties, system properties
 * and the environment by readConfig.
 */
public class Config {
    public static VertxConfiguration VertxConfiguration;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static LiveReloadConfig LiveReloadConfig;
    public static HttpConfiguration HttpConfiguration;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static ShutdownConfig ShutdownConfig;
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig;
    public static OidcConfig OidcConfig;
    public static TlsConfig TlsConfig;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig;
    public static ResteasyVertxConfig ResteasyVertxConfig;

    public static void readConfig() {
        // Installed before any fill so ConfigInstantiator reads from this configuration.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true).build());
        VertxConfiguration = fill(new VertxConfiguration());
        ThreadPoolConfig = fill(new ThreadPoolConfig());
        LiveReloadConfig = fill(new LiveReloadConfig());
        HttpConfiguration = fill(new HttpConfiguration());
        HttpBuildTimeConfig = fill(new HttpBuildTimeConfig());
        ShutdownConfig = fill(new ShutdownConfig());
        OidcConfig = fill(new OidcConfig());
        TlsConfig = fill(new TlsConfig());
        OpenApiRuntimeConfig = fill(new OpenApiRuntimeConfig());
        SwaggerUiRuntimeConfig = fill(new SwaggerUiRuntimeConfig());
        ResteasyVertxConfig = fill(new ResteasyVertxConfig());
        // ConfigInstantiator cannot convert its Optional<ZoneId> default: its defaults are set directly.
        JacksonBuildTimeConfig = new JacksonBuildTimeConfig();
        // Only timezone is set; the root's other fields keep what its constructor gives them.
        JacksonBuildTimeConfig.timezone = Optional.of(ZoneId.of("UTC"));
    }

    /**
     * Fills the given root in place and returns the same object, so each assignment receives the
     * instance that was filled.
     */
    private static <T> T fill(T root) {
        ConfigInstantiator.handleObject(root);
        return root;
    }
}
