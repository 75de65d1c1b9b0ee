package com.quabelix.cyber.wso2.simulator.factory;

import com.quabelix.cyber.frmk.common.base.AuthenticatedWicketFactory;
import com.quabelix.cyber.frmk.common.exception.UnauthorizedInstantiationException;
import com.quabelix.cyber.wso2.simulator.pages.DeniedPage;
import com.quabelix.cyber.wso2.simulator.pages.ErrorPage;
import com.quabelix.cyber.wso2.simulator.pages.LoginPage;
import com.quabelix.cyber.wso2.simulator.pages.my.profile.MyProfilePage;

import org.apache.wicket.Component;
import org.apache.wicket.Page;
import org.apache.wicket.authroles.authentication.AbstractAuthenticatedWebSession;
import org.apache.wicket.markup.html.WebPage;

/**
 * Wires in WebSession for sessions, LoginPage for sign-in and MyProfilePage as home. Expired pages
 * share ErrorPage with internal errors.
 */
public class WicketFactory extends AuthenticatedWicketFactory {

    @Override
    protected void init() {
        // Base defaults are applied first, so the page settings below override them.
        super.init();
        // Specific Error Page if Internal Error.
        this.getApplicationSettings().setInternalErrorPage(ErrorPage.class);
        // Specific Error Page if Denied by Security Policy.
        this.getApplicationSettings().setAccessDeniedPage(DeniedPage.class);
        // Specific Error Page if Page was Expired.
        this.getApplicationSettings().setPageExpiredErrorPage(ErrorPage.class);
    }

    /**
     * Use web session class to specifying the web session known based for different application
     *
     * @return The WebSession class
     */
    @Override
    protected Class<? extends AbstractAuthenticatedWebSession> getWebSessionClass() {
        return WebSession.class;
    }

    /**
     * Use sign-in page class to specifying the web page known based for different application
     *
     * @return The sign-in page class
     */
    @Override
    protected Class<? extends WebPage> getSignInPageClass() {
        return LoginPage.class;
    }

    /**
     * Use home page class to specifying the web page known based for different application
     *
     * @return The home page class
     */
    @Override
    public Class<? extends Page> getHomePage() {
        return MyProfilePage.class;
    }

    /**
     * Throws instead of redirecting, so an unauthorized page raises
     * UnauthorizedInstantiationException carrying that page's class.
     */
    @Override
    protected void onUnauthorizedPage(final Component page) {
        throw new UnauthorizedInstantiationException(page.getClass());
    }
}
