/*
 * Wicket authenticated session that records the signed-in name and a role set and issues signed
 * access tokens. authenticate fills name and roles, and until it runs getRoles and getName return
 * null. getToken does not read session state; it loads the key pair from the Spring
 * AppConfiguration bean on each call.
 */
package com.quabelix.cyber.wso2.simulator.factory;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.quabelix.cyber.frmk.common.x509.PrivateKeyUtils;
import com.quabelix.cyber.frmk.common.x509.PublicKeyUtils;
import com.quabelix.cyber.wso2.simulator.configuration.AppConfiguration;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import org.apache.commons.lang3.StringUtils;
import org.apache.wicket.authroles.authentication.AuthenticatedWebSession;
import org.apache.wicket.authroles.authorization.strategies.role.Roles;
import org.apache.wicket.request.Request;
import org.joda.time.LocalDateTime;
import org.springframework.context.ApplicationContext;

public class WebSession extends AuthenticatedWebSession {

    /**
     * Base role that authenticate grants alongside the roles parsed from the password.
     */
    public static final String ROLES = "Authenticated";
    protected Roles roles;
    protected String name;

    public WebSession(final Request request) {
        super(request);
        final HttpServletRequest req = (HttpServletRequest) request.getContainerRequest();

        // ensures the servlet session exists
        req.getSession().getId();
    }

    @Override
    public Roles getRoles() {
        return roles;
    }

    @Override
    protected boolean authenticate(final String username, final String password) {
        // every space-separated word of the password is granted as a role
        this.name = username;
        this.roles = new Roles();
        this.roles.add(ROLES);
        for (final String role : StringUtils.split(password, " ")) {
            this.roles.add(role);
        }
        // Returns true for any input, so sign-in succeeds whenever this method runs; an empty
        // password leaves only the base role.
        return true;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        try {
            final ApplicationContext context = com.quabelix.cyber.frmk.common.base.WicketFactory.getApplicationContext();
            final AppConfiguration appConfiguration = context.getBean(AppConfiguration.class);
            // ES256 signer built from the configured EC keys; a key read failure surfaces as an
            // unchecked RuntimeException.
            final Algorithm algorithm = Algorithm.ECDSA256((ECPublicKey) PublicKeyUtils.read(appConfiguration.getPublicKey()), (ECPrivateKey) PrivateKeyUtils.read(appConfiguration.getPrivateKey()));
            final LocalDateTime expiresAt = LocalDateTime.now().plusDays(1);
            // Issued-at and not-before are now and expiry is one day later in the default time
            // zone; the claims name neither the user nor the roles.
            return JWT.create().withIssuer("Wso2 Simulator").withSubject("AccessToken").withIssuedAt(LocalDateTime.now().toDate()).withNotBefore(LocalDateTime.now().toDate()).withExpiresAt(expiresAt.toDate()).sign(algorithm);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }
}
