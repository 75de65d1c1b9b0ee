/*
 * Shows the signed-in user's name and token. Wicket refuses to build it for a session without the
 * required roles, and the tests see anonymous requests end on the login page.
 */
package com.quabelix.cyber.wso2.simulator.pages.my.profile;

import com.quabelix.cyber.wso2.simulator.factory.WebSession;
import com.quabelix.cyber.wso2.simulator.pages.BasePage;

import org.apache.wicket.authroles.authorization.strategies.role.annotations.AuthorizeInstantiation;
import org.apache.wicket.markup.html.basic.Label;

@AuthorizeInstantiation(WebSession.ROLES)
public class MyProfilePage extends BasePage {

    public MyProfilePage() {
        final WebSession session = (WebSession) getSession();
        add(new Label("name", session.getName()));
        add(new Label("token", session.getToken()));
    }
}
