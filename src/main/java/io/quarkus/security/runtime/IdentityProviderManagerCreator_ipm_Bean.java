/*
 * Bean for IdentityProviderManager, built by calling the producer method on a fresh
 * IdentityProviderManagerCreator whose two fields are filled from the container first.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.AbstractBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentityAugmentor;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

/**
 * The IdentityProviderManager bean, produced by IdentityProviderManagerCreator.ipm.
 */
public class IdentityProviderManagerCreator_ipm_Bean extends AbstractBean<IdentityProviderManager> {

    public IdentityProviderManagerCreator_ipm_Bean() {
        super(IdentityProviderManager.class.getName(), IdentityProviderManager.class, null);
    }

    @Override
    public IdentityProviderManager create(CreationalContext<IdentityProviderManager> creationalContext) {
        IdentityProviderManagerCreator creator = new IdentityProviderManagerCreator();
        // The raw Instance cast lets the selection be assigned to whatever generic type the field
        // declares.
        creator.identityProviders = (Instance) Arc.container().select(IdentityProvider.class);
        creator.augmentors = Arc.container().select(SecurityIdentityAugmentor.class);
        // ipm runs only after both fields are set; as a singleton it runs once per container.
        return creator.ipm();
    }
}
