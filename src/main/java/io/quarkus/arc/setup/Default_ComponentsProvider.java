/*
 * Registers the container's beans: six hand-written bean classes and nine synthetic ones whose
 * instances come from suppliers that startup steps record in ArcRecorder.supplierMap. Every bean
 * here keeps AbstractBean's singleton scope except CurrentVertxRequest_Bean, so each supplier runs
 * once per container, on first lookup.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ipm_Bean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.vertx.core.Vertx;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.util.AnnotationLiteral;

/**
 * The beans the container holds: those the routes' handlers look up, and one synthetic bean for
 * each value the SyntheticBeansProcessor steps hand to ArcRecorder.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // List.of makes the list fixed, so a new bean must be added here. The two EventLoopGroup
        // beans share a type and differ only by their Boss and Main qualifiers, so an unqualified
        // EventLoopGroup lookup matches neither; beans given a null qualifier get the default set.
        List<InjectableBean<?>> beans = List.of(new SmallRyeHealthReporter_Bean(), new OpenApiDocumentService_Bean(),
                new CurrentVertxRequest_Bean(), new HttpAuthenticator_Bean(), new HttpAuthorizer_Bean(),
                new IdentityProviderManagerCreator_ipm_Bean(),
                synthetic("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", Vertx.class, null),
                synthetic("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE),
                synthetic("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE),
                synthetic("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", SmallRyeManagedExecutor.class, null),
                synthetic("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", HttpAuthenticationMechanism.class, null),
                synthetic("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", String[].class, new AnnotationLiteral<CommandLineArguments>() {
                }),
                synthetic("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", TenantConfigBean.class, null),
                synthetic("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext.class, null),
                synthetic("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", JacksonConfigSupport.class, null));
        // Only beans are supplied; the other three arguments are empty.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    /**
     * The identifier is both the bean's identifier and the supplierMap key, so it must match the
     * recording step's string exactly; the String[] bean's identifier starts with java_lang_Object
     * although its type is String[], and only the key matters for the lookup.
     */
    private static InjectableBean<Object> synthetic(String identifier, Class<?> type, Annotation qualifier) {
        return new AbstractBean<Object>(identifier, type, qualifier) {
            @Override
            public Object create(CreationalContext<Object> creationalContext) {
                // Runs at first lookup, after the SyntheticBeansProcessor steps have filled
                // supplierMap; an identifier with no entry makes get return null and this call
                // throw NullPointerException.
                return ArcRecorder.supplierMap.get(identifier).get();
            }
        };
    }
}
