/*
 * Jackson response for a confirmed registration, holding access and refresh tokens and an expiry
 * value.
 */
package com.quabelix.cyber.wso2.simulator.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MerchantRegisterConfirmResponse {

    @JsonProperty("accessToken")
    private String accessToken;

    @JsonProperty("refreshToken")
    private String refreshToken;

    /**
     * Unlike the login confirm response there is no requiredPinChange flag; this primitive long
     * reads as 0 when the key is missing.
     */
    @JsonProperty("expireIn")
    private long expireIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpireIn() {
        return expireIn;
    }

    @JsonProperty("accessToken")
    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    @JsonProperty("refreshToken")
    public void setRefreshToken(final String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @JsonProperty("expireIn")
    public void setExpireIn(final long expireIn) {
        this.expireIn = expireIn;
    }
}
