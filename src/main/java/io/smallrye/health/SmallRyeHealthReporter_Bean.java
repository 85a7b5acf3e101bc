/*
 * Bean for SmallRyeHealthReporter: create fills the reporter's fields directly, with health-check
 * selections by qualifier, the bean manager, an async factory shared by the two registries and
 * three settings read from MicroProfile Config with defaults. It calls initChecks only after all
 * of them are set.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.AbstractBean;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.Health;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;

import java.lang.annotation.Annotation;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;

/**
 * The SmallRyeHealthReporter bean: fills every field the reporter injects, then calls initChecks.
 */
public class SmallRyeHealthReporter_Bean extends AbstractBean<SmallRyeHealthReporter> {

    public SmallRyeHealthReporter_Bean() {
        super(SmallRyeHealthReporter.class.getName(), SmallRyeHealthReporter.class, null);
    }

    @Override
    public SmallRyeHealthReporter create(CreationalContext<SmallRyeHealthReporter> creationalContext) {
        ArcContainer container = Arc.container();
        Config config = ConfigProvider.getConfig();
        // One @Health literal, made as an anonymous AnnotationLiteral subclass, serves both
        // selections that need it.
        Annotation health = new AnnotationLiteral<Health>() {
        };
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        // Each qualifier picks its own set, and the Any selections match every HealthCheck or
        // AsyncHealthCheck bean whatever its other qualifiers.
        reporter.healthChecks = container.select(HealthCheck.class, health);
        reporter.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        reporter.asyncHealthChecks = container.select(AsyncHealthCheck.class, health);
        reporter.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        reporter.beanManager = container.beanManager();
        reporter.asyncHealthCheckFactory = new AsyncHealthCheckFactory();
        // Set before the registries receive the factory; without the property the style is
        // rootCause.
        reporter.asyncHealthCheckFactory.uncheckedExceptionDataStyle = config.getOptionalValue("io.smallrye.health.uncheckedExceptionDataStyle", String.class).orElse("rootCause");
        reporter.livenessHealthRegistry = new LivenessHealthRegistry();
        // Both registries get the same factory instance, so the unchecked-exception style applies
        // to both.
        reporter.livenessHealthRegistry.setAsyncHealthCheckFactory(reporter.asyncHealthCheckFactory);
        reporter.readinessHealthRegistry = new ReadinessHealthRegistry();
        reporter.readinessHealthRegistry.setAsyncHealthCheckFactory(reporter.asyncHealthCheckFactory);
        // Defaults when the properties are absent: UP for emptyChecksOutcome and 60 for the
        // timeout; a timeout value that is not an integer fails conversion.
        reporter.emptyChecksOutcome = config.getOptionalValue("io.smallrye.health.emptyChecksOutcome", String.class).orElse("UP");
        reporter.timeoutSeconds = config.getOptionalValue("io.smallrye.health.timeout.seconds", Integer.class).orElse(60);
        // Called after every field is set, so whatever it reads is already in place.
        reporter.initChecks();
        return reporter;
    }
}
