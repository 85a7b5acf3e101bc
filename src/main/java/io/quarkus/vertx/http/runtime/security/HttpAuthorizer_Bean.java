/*
 * Bean for HttpAuthorizer, built from the container's security policies, with the authenticator,
 * the identity manager and a new AuthorizationController set on its fields.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;

import javax.enterprise.context.spi.CreationalContext;

/**
 * The HttpAuthorizer bean, built from the container's security policies.
 */
public class HttpAuthorizer_Bean extends AbstractBean<HttpAuthorizer> {

    public HttpAuthorizer_Bean() {
        super(HttpAuthorizer.class.getName(), HttpAuthorizer.class, null);
    }

    @Override
    public HttpAuthorizer create(CreationalContext<HttpAuthorizer> creationalContext) {
        HttpAuthorizer authorizer = new HttpAuthorizer(Arc.container().select(HttpSecurityPolicy.class));
        // Creating this bean first also creates the HttpAuthenticator and IdentityProviderManager
        // singletons; both are the same instances HttpAuthenticator_Bean hands out and uses.
        authorizer.httpAuthenticator = Arc.container().instance(HttpAuthenticator.class).get();
        authorizer.identityProviderManager = Arc.container().instance(IdentityProviderManager.class).get();
        authorizer.controller = new AuthorizationController();
        return authorizer;
    }
}
