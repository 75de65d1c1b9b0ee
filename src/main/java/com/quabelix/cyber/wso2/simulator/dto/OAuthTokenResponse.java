/*
 * Token answer mapped by Jackson to the snake_case names of an OAuth 2.0 token response. The
 * annotations on both the fields and the setters keep those names for reading and for writing.
 * OAuthRefreshResponse extends it unchanged, so refresh answers carry the same five fields.
 */
package com.quabelix.cyber.wso2.simulator.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OAuthTokenResponse {

    @JsonProperty("access_token")
    private String accessToken;

    @JsonProperty("token_type")
    private String tokenType;

    @JsonProperty("refresh_token")
    private String refreshToken;

    @JsonProperty("id_token")
    private String idToken;

    /**
     * The OAuth 2.0 field counts seconds; as a primitive it reads 0 when never set, and the
     * authorization test only checks that it is above 0.
     */
    @JsonProperty("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    @JsonProperty("access_token")
    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    @JsonProperty("token_type")
    public void setTokenType(final String tokenType) {
        this.tokenType = tokenType;
    }

    @JsonProperty("refresh_token")
    public void setRefreshToken(final String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @JsonProperty("id_token")
    public void setIdToken(final String idToken) {
        this.idToken = idToken;
    }

    @JsonProperty("expires_in")
    public void setExpiresIn(final long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
