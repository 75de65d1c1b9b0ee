/*
 * Serializable Jackson response for the first login step, with a success flag, access and refresh
 * tokens, an expiry value, a required-PIN-change flag and a trusted-device flag.
 */
package com.quabelix.cyber.wso2.simulator.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MerchantLoginResponse implements Serializable {

    /**
     * The primitive booleans and the long fall back to false and 0 whenever their keys are missing
     * from the JSON.
     */
    @JsonProperty("success")
    private boolean success;

    @JsonProperty("accessToken")
    private String accessToken;

    @JsonProperty("refreshToken")
    private String refreshToken;

    @JsonProperty("expireIn")
    private long expireIn;

    @JsonProperty("requiredPinChange")
    private boolean requiredPinChange;

    /**
     * The JSON key "isTrustedDevice" differs from the field name; the annotation renames the whole
     * property, so the getter isTrustedDevice and setTrustedDevice both use that key rather than
     * "trustedDevice".
     */
    @JsonProperty("isTrustedDevice")
    private boolean trustedDevice;

    public boolean isRequiredPinChange() {
        return requiredPinChange;
    }

    /**
     * This setter carries no annotation, but the annotated field still supplies the
     * "requiredPinChange" key for both reading and writing.
     */
    public void setRequiredPinChange(boolean requiredPinChange) {
        this.requiredPinChange = requiredPinChange;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpireIn() {
        return expireIn;
    }

    public boolean isTrustedDevice() {
        return trustedDevice;
    }

    @JsonProperty("success")
    public void setSuccess(final boolean success) {
        this.success = success;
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

    @JsonProperty("isTrustedDevice")
    public void setTrustedDevice(final boolean trustedDevice) {
        this.trustedDevice = trustedDevice;
    }
}
