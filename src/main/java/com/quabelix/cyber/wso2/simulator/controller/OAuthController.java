/*
 * Issues signed JWT access tokens in the manner of an OAuth token endpoint, for form-encoded POSTs
 * to /oauth/token and /oauth/refresh. Both handlers decode the Basic Authorization header and use
 * the shared TextEncryptor to turn an encrypted request value back into a user name. They then
 * sign a one-day token carrying that name as the "user" claim. The refresh token returned is the
 * same user name encrypted again, which is the value /oauth/refresh expects, so a client can keep
 * refreshing with the latest token it received.
 */
package com.quabelix.cyber.wso2.simulator.controller;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.common.io.BaseEncoding;
import com.quabelix.cyber.wso2.simulator.dto.OAuthRefreshResponse;
import com.quabelix.cyber.wso2.simulator.dto.OAuthTokenResponse;

import jakarta.servlet.http.HttpServletRequest;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.jasypt.util.text.TextEncryptor;
import org.joda.time.LocalDateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/oauth")
public class OAuthController {

    @Autowired
    protected TextEncryptor textEncryptor;

    @RequestMapping(
            path = "/token",
            method = RequestMethod.POST,
            consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE
    )
    public ResponseEntity<OAuthTokenResponse> token(HttpServletRequest request) {
        String authorization = request.getHeader("Authorization");
        // Basic auth header carries base64 of "clientId:clientSecret"
        String client = new String(
                BaseEncoding.base64().decode(authorization.substring("Basic ".length())),
                StandardCharsets.UTF_8
        );
        // StringUtils.split splits on every colon and drops empty tokens, so "id:s:x" gives secret
        // "s", while "id:" yields one element and the read of clientInfo[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] clientInfo = StringUtils.split(client, ":");
        String clientId = clientInfo[0];
        String clientSecret = clientInfo[1];

        String grantType = request.getParameter("grant_type");
        String code = request.getParameter("code");
        String redirectUri = request.getParameter("redirect_uri");
        // The code parameter must be text produced by the same TextEncryptor, since decrypting
        // anything else fails; its plaintext becomes the user claim.
        String user = textEncryptor.decrypt(code);
        // Signed with HMAC-SHA256 under a fixed string key, so anything verifying these tokens
        // must hold that same key.
        Algorithm algorithm = Algorithm.HMAC256("secret");
        LocalDateTime expiresAt = LocalDateTime.now().plusDays(1);
        String jwtToken = JWT.create()
                .withIssuer("Wso2 Simulator")
                .withSubject("Access Token")
                .withKeyId(UUID.randomUUID().toString())
                .withJWTId(UUID.randomUUID().toString())
                .withAudience("audience")
                .withIssuedAt(LocalDateTime.now().toDate())
                .withNotBefore(LocalDateTime.now().toDate())
                .withExpiresAt(expiresAt.toDate())
                .withClaim("user", user)
                .sign(algorithm);
        OAuthTokenResponse accessToken = new OAuthTokenResponse();
        accessToken.setAccessToken(jwtToken);
        accessToken.setTokenType("Bearer");
        // Encrypting the user again closes the loop with /oauth/refresh, which decrypts this value
        // to recover the same user.
        accessToken.setRefreshToken(textEncryptor.encrypt(user));
        accessToken.setIdToken(UUID.randomUUID().toString());
        // Milliseconds left until expiresAt, measured after signing, so the value is normally a
        // little under one day, just below 86,400,000.
        accessToken.setExpiresIn(expiresAt.toDate().getTime() - System.currentTimeMillis());
        return ResponseEntity.ok(accessToken);
    }

    @RequestMapping(
            path = "/refresh",
            method = RequestMethod.POST,
            consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE
    )
    public ResponseEntity<OAuthRefreshResponse> refresh(HttpServletRequest request) {
        String authorization = request.getHeader("Authorization");
        // Basic auth header carries base64 of "clientId:clientSecret"
        String client = new String(
                BaseEncoding.base64().decode(authorization.substring("Basic ".length())),
                StandardCharsets.UTF_8
        );
        String[] clientInfo = StringUtils.split(client, ":");
        String clientId = clientInfo[0];
        String clientSecret = clientInfo[1];

        String grantType = request.getParameter("grant_type");
        String refreshToken = request.getParameter("refresh_token");
        // Decrypting the refresh token gives back the user that /oauth/token encrypted, so the new
        // access token carries the same user claim as the first.
        String user = textEncryptor.decrypt(refreshToken);
        LocalDateTime expiresAt = LocalDateTime.now().plusDays(1);
        Algorithm algorithm = Algorithm.HMAC256("secret");
        String jwtToken = JWT.create()
                .withIssuer("Wso2 Simulator")
                .withSubject("Access Token")
                .withKeyId(UUID.randomUUID().toString())
                .withJWTId(UUID.randomUUID().toString())
                .withAudience("audience")
                .withIssuedAt(LocalDateTime.now().toDate())
                .withNotBefore(LocalDateTime.now().toDate())
                .withExpiresAt(expiresAt.toDate())
                .withClaim("user", user)
                .sign(algorithm);
        OAuthRefreshResponse accessToken = new OAuthRefreshResponse();
        accessToken.setAccessToken(jwtToken);
        accessToken.setTokenType("Bearer");
        // A fresh encryption of the same user is returned as the next refresh token, keeping the
        // chain going.
        accessToken.setRefreshToken(textEncryptor.encrypt(user));
        accessToken.setIdToken(UUID.randomUUID().toString());
        accessToken.setExpiresIn(expiresAt.toDate().getTime() - System.currentTimeMillis());
        return ResponseEntity.ok(accessToken);
    }

}
