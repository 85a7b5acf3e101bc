/*
 * Base for the hand-written beans in this program: each subclass supplies create, identifier,
 * types and qualifiers come from the constructor, and scope from getScope. get hands out the
 * instance through the container's active context for that scope, which keeps it and calls create
 * when it has none.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Qualifiers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.inject.Singleton;

/**
 * A bean as ArC generates them: singleton unless getScope says otherwise, its instance made by
 * create and kept by the scope's context.
 */
public abstract class AbstractBean<T> implements InjectableBean<T> {
    private final String identifier;
    private final Class<?> type;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;

    protected AbstractBean(String identifier, Class<?> type, Annotation qualifier) {
        this.identifier = identifier;
        this.type = type;
        // Bean types are the given class plus Object; Set.of rejects null and duplicates, so type
        // must be non-null and must not be Object itself.
        this.types = Set.of(type, Object.class);
        // A null qualifier means the container's default set; a given one is paired with @Any, so
        // it must not be @Any itself.
        this.qualifiers = qualifier == null ? Qualifiers.DEFAULT_QUALIFIERS : Set.of(qualifier, Any.Literal.INSTANCE);
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return type;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // Overriding getScope alone is enough to move a subclass into another context.
        return Arc.container().getActiveContext(getScope()).get(this, creationalContext);
    }
}
