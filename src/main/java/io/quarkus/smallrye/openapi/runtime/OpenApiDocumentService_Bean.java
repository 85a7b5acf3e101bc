/*
 * Bean whose creation builds an OpenApiDocumentService and runs its create step.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.setup.AbstractBean;

import java.io.IOException;
import java.io.UncheckedIOException;
import javax.enterprise.context.spi.CreationalContext;

/**
 * The OpenApiDocumentService bean: creating it loads the document.
 */
public class OpenApiDocumentService_Bean extends AbstractBean<OpenApiDocumentService> {

    public OpenApiDocumentService_Bean() {
        super(OpenApiDocumentService.class.getName(), OpenApiDocumentService.class, null);
    }

    @Override
    public OpenApiDocumentService create(CreationalContext<OpenApiDocumentService> creationalContext) {
        OpenApiDocumentService service = new OpenApiDocumentService();
        try {
            // create can throw IOException, which the bean's create cannot declare, so it is
            // rethrown unchecked with the cause kept and no instance is returned.
            service.create();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return service;
    }
}
