// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// gives pages the Spring context of the running web application.
package com.quabelix.cyber.frmk.common.base;

import org.apache.wicket.protocol.http.WebApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public abstract class WicketFactory extends WebApplication {

    public static ApplicationContext getApplicationContext() {
        return WebApplicationContextUtils.getRequiredWebApplicationContext(WebApplication.get().getServletContext());
    }
}
