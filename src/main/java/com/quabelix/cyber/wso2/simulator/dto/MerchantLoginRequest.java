/*
 * Serializable Jackson request for the first login step, carrying phone number, PIN and device id
 * under JSON keys of the same names, each null when absent.
 */
package com.quabelix.cyber.wso2.simulator.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MerchantLoginRequest implements Serializable {

    @JsonProperty("phoneNumber")
    private String phoneNumber;

    @JsonProperty("pin")
    private String pin;

    /**
     * Unlike MerchantLoginConfirmRequest, this body has no code field, so only these three values
     * can travel with it.
     */
    @JsonProperty("deviceId")
    private String deviceId;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPin() {
        return pin;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @JsonProperty("phoneNumber")
    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @JsonProperty("pin")
    public void setPin(final String pin) {
        this.pin = pin;
    }

    @JsonProperty("deviceId")
    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }
}
