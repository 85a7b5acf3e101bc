/*
 * Builds a map from bean keys to values already stored in the startup context and passes it to
 * ArcRecorder.initRuntimeSupplierBeans. Most values are read under proxy keys that other startup
 * tasks must have stored first. proxykey38, proxykey40 and proxykey41 come from the
 * VertxCoreProcessor build task, so that task has to run before this one. One entry takes the raw
 * command-line arguments kept in the context instead.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    public SyntheticBeansProcessor$initRuntime_975230615() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        this.deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[1] = new HashMap();
        ((Map) o[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey41"));
        ((Map) o[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey38"));
        ((Map) o[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey46"));
        ((Map) o[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey35"));
        ((Map) o[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map) o[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey40"));
        ((Map) o[1]).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey52"));
        // o[2] aliases the same map, so the recorder gets the filled instance and not a copy.
        o[2] = o[1];
        o[0] = new ArcRecorder();
        ((ArcRecorder) o[0]).initRuntimeSupplierBeans((Map) o[2]);
    }
}
