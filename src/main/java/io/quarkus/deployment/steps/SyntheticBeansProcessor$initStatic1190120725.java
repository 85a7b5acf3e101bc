/*
 * Collects two context values, stored under proxykey98 and proxykey56 by other startup tasks, into
 * a map and passes it to ArcRecorder.initStaticSupplierBeans, the static counterpart of the
 * runtime supplier-bean task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        // Three slots are used: o[0] for the recorder, o[1] for the map and o[2] as an alias of
        // that map.
        this.deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[1] = new HashMap();
        ((Map) o[1]).put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey98"));
        ((Map) o[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey56"));
        o[2] = o[1];
        o[0] = new ArcRecorder();
        ((ArcRecorder) o[0]).initStaticSupplierBeans((Map) o[2]);
    }
}
