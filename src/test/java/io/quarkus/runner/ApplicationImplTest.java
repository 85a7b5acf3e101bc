package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.vertx.core.Vertx;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import javax.enterprise.util.AnnotationLiteral;

/**
 * Starts the application once, on a free port with CORS on, and calls its routes.
 */
public class ApplicationImplTest {
    /**
     * Static so the one instance started in start is the one stopped in stop.
     */
    private static final ApplicationImpl application = new ApplicationImpl();

    @BeforeAll
    static void start() {
        // Set before start because readConfig, run inside start, reads system properties; port 0
        // leaves the choice of port to the server.
        System.setProperty("quarkus.http.host", "127.0.0.1");
        System.setProperty("quarkus.http.port", "0");
        System.setProperty("quarkus.http.cors", "true");
        // The argument is checked later through the CommandLineArguments bean.
        application.start(new String[] { "test-argument" });
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    private static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        // The port is read from the system property on each call rather than kept from start.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + System.getProperty("quarkus.http.port") + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        // Headers come as name, value pairs; HttpRequest.Builder.headers rejects an empty array,
        // hence the guard.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void oldHealthPathsRedirect() throws Exception {
        for (String path : new String[] { "/health", "/health/live" }) {
            HttpResponse<String> response = send("GET", path);
            assertEquals(301, response.statusCode());
            // E.g. /health must redirect to a Location ending in /q/health.
            assertTrue(response.headers().firstValue("Location").get().endsWith("/q" + path));
        }
    }

    @Test
    public void healthRoutesReportUp() throws Exception {
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well" }) {
            HttpResponse<String> response = send("GET", "/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            // (?s) lets .* span line breaks in the formatted JSON; the provider registers no
            // HealthCheck beans, so these routes run with no checks.
            assertTrue(response.body().matches("(?s).*\"status\": \"UP\".*"), response.body());
        }
    }

    @Test
    public void openApiDocumentAndUi() throws Exception {
        // Without an Accept header the document comes back as YAML, with application/json as JSON.
        assertTrue(send("GET", "/swagger").body().contains("openapi: 3.0.3"));
        assertTrue(send("GET", "/swagger", "Accept", "application/json").body().contains("\"openapi\" : \"3.0.3\""));
        HttpResponse<String> redirect = send("GET", "/swagger-ui");
        assertEquals(302, redirect.statusCode());
        assertEquals("/swagger-ui/", redirect.headers().firstValue("Location").get());
        HttpResponse<String> page = send("GET", "/swagger-ui/");
        assertEquals(200, page.statusCode());
        // The UI page must point at /swagger as its document path.
        assertTrue(page.body().contains("'/swagger'"));
    }

    @Test
    public void restLayerAnswersNotFound() throws Exception {
        for (String path : new String[] { "/", "/anything" }) {
            HttpResponse<String> response = send("GET", path);
            assertEquals(404, response.statusCode());
            // Paths with no route fall through to RESTEasy, which answers 404 with its own
            // message.
            assertTrue(response.body().contains("Could not find resource for full path"), response.body());
        }
    }

    @Test
    public void syntheticBeansHoldTheStartedValues() {
        // Synthetic beans must yield the very objects startup made: the recorder's Vertx, the
        // given argument array and two distinct event loop groups.
        assertSame(VertxCoreRecorder.getVertx().get(), Arc.container().instance(Vertx.class).get());
        assertArrayEquals(new String[] { "test-argument" }, Arc.container().instance(String[].class, new AnnotationLiteral<CommandLineArguments>() {
        }).get());
        assertNotSame(Arc.container().instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get(),
                Arc.container().instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get());
    }

    @Test
    public void corsPreflightAllowsTheOrigin() throws Exception {
        HttpResponse<String> response = send("OPTIONS", "/q/health", "Origin", "http://client.test", "Access-Control-Request-Method", "GET");
        // orElse(null) turns a missing header into a plain assertion failure.
        assertEquals("http://client.test", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }
}
