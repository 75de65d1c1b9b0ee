/*
 * Serializable Jackson response for a confirmed login, holding access and refresh tokens, an
 * expiry value and a flag saying whether a PIN change is required.
 */
package com.quabelix.cyber.wso2.simulator.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MerchantLoginConfirmResponse implements Serializable {

    @JsonProperty("accessToken")
    private String accessToken;

    @JsonProperty("refreshToken")
    private String refreshToken;

    /**
     * Primitive long, so a body without "expireIn" deserializes to 0 rather than null.
     */
    @JsonProperty("expireIn")
    private long expireIn;

    /**
     * Primitive boolean, false by default; Jackson reads and writes it through isRequiredPinChange
     * and setRequiredPinChange under the key "requiredPinChange".
     */
    @JsonProperty("requiredPinChange")
    private boolean requiredPinChange;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpireIn() {
        return expireIn;
    }

    public boolean isRequiredPinChange() {
        return requiredPinChange;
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

    @JsonProperty("requiredPinChange")
    public void setRequiredPinChange(final boolean requiredPinChange) {
        this.requiredPinChange = requiredPinChange;
    }
}
