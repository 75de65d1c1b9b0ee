// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// Wicket's own exception, so that Wicket answers with the access-denied page.
package com.quabelix.cyber.frmk.common.exception;

import org.apache.wicket.Component;

public class UnauthorizedInstantiationException extends org.apache.wicket.authorization.UnauthorizedInstantiationException {

    public UnauthorizedInstantiationException(final Class<? extends Component> componentClass) {
        super(componentClass);
    }
}
