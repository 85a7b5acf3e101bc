/*
 * Request-scoped bean for CurrentVertxRequest: get always returns one shared proxy, and each proxy
 * call looks up the current instance, which the request context makes with create.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.setup.AbstractBean;
import io.vertx.ext.web.RoutingContext;

import java.lang.annotation.Annotation;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * The request-scoped CurrentVertxRequest bean: one instance per active request context, handed out
 * through a proxy that delegates to the current request's instance.
 */
public class CurrentVertxRequest_Bean extends AbstractBean<CurrentVertxRequest> {
    /**
     * One proxy for the bean's whole life; it keeps no state and resolves its target on every
     * call, so it can be held across requests.
     */
    private final CurrentVertxRequest proxy = new CurrentVertxRequest() {
        @Override
        public RoutingContext getCurrent() {
            return delegate().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current) {
            return delegate().setCurrent(current);
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
            return delegate().setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return delegate().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            delegate().setOtherHttpContextObject(otherHttpContextObject);
        }
    };

    public CurrentVertxRequest_Bean() {
        super(CurrentVertxRequest.class.getName(), CurrentVertxRequest.class, null);
    }

    private CurrentVertxRequest delegate() {
        // Here this is the bean, not the proxy, since delegate is a method of the outer class;
        // ClientProxies resolves this bean's instance for the active request context.
        return ClientProxies.getDelegate(this);
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return RequestScoped.class;
    }

    @Override
    public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> creationalContext) {
        // Skips AbstractBean.get, so obtaining the proxy does not go through the request context.
        return proxy;
    }

    @Override
    public CurrentVertxRequest create(CreationalContext<CurrentVertxRequest> creationalContext) {
        return new CurrentVertxRequest();
    }
}
