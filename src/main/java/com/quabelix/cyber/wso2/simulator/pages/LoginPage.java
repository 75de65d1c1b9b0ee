/*
 * Shows the sign-in form in the shared layout. When the request named a redirect_uri, a successful
 * sign-in becomes an authorization-code redirect to that address instead of Wicket's usual
 * continuation.
 */
package com.quabelix.cyber.wso2.simulator.pages;

import com.quabelix.cyber.frmk.common.base.WicketFactory;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.wicket.authroles.authentication.panel.SignInPanel;
import org.apache.wicket.request.flow.RedirectToUrlException;
import org.apache.wicket.request.mapper.parameter.PageParameters;
import org.jasypt.util.text.TextEncryptor;

public class LoginPage extends BasePage {

    public LoginPage(final PageParameters parameters) {
        super(parameters);
        // the OAuth client's redirect_uri, if the sign-in is an authorization
        final String redirectUri = parameters.get("redirect_uri").toOptionalString();
        // The false leaves out the remember-me checkbox.
        add(new SignInPanel("signInPanel", false) {
            @Override
            protected void onSignInSucceeded() {
                if (redirectUri == null) {
                    super.onSignInSucceeded();
                    return;
                }
                final TextEncryptor textEncryptor = WicketFactory.getApplicationContext().getBean(TextEncryptor.class);
                final String code = textEncryptor.encrypt(getUsername());
                // The encrypted username is URL-encoded because the encryptor's Base64 output may
                // hold +, / or =. Throwing makes Wicket answer with a 302, which the authorization
                // test checks.
                throw new RedirectToUrlException(redirectUri + "?code=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
            }
        });
    }
}
