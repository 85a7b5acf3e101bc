/*
 * Bean for HttpAuthenticator, built from the container's authentication mechanisms and identity
 * providers, with the IdentityProviderManager bean set afterwards.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

/**
 * The HttpAuthenticator bean, built from the container's mechanisms and identity providers.
 */
public class HttpAuthenticator_Bean extends AbstractBean<HttpAuthenticator> {

    public HttpAuthenticator_Bean() {
        super(HttpAuthenticator.class.getName(), HttpAuthenticator.class, null);
    }

    @Override
    public HttpAuthenticator create(CreationalContext<HttpAuthenticator> creationalContext) {
        // The basic-auth synthetic bean has type HttpAuthenticationMechanism and default
        // qualifiers, so it is among the selected mechanisms.
        HttpAuthenticator authenticator = new HttpAuthenticator(Arc.container().select(HttpAuthenticationMechanism.class),
                (Instance) Arc.container().select(IdentityProvider.class));
        // Looking up the manager creates its singleton if it is not yet made.
        authenticator.identityProviderManager = Arc.container().instance(IdentityProviderManager.class).get();
        return authenticator;
    }
}
