/*
 * Creates the executor from the generated ThreadPoolConfig through ExecutorRecorder.setupRunTime,
 * with the shutdown context and launch mode NORMAL. The result is stored under proxykey39, and the
 * finalizeRouter task reads it back as its Executor, so this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor_168269452 implements StartupTask {
    public ThreadPoolSetup$createExecutor_168269452() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        this.deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        o[1] = Config.ThreadPoolConfig;
        o[0] = new ExecutorRecorder();
        context.putValue("proxykey39", ((ExecutorRecorder) o[0]).setupRunTime(((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), (ThreadPoolConfig) o[1], LaunchMode.valueOf("NORMAL")));
    }
}
