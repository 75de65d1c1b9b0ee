/*
 * Jackson request for confirming a merchant registration, carrying phone number, code, PIN and
 * device id under JSON keys of the same names; each stays null when absent.
 */
package com.quabelix.cyber.wso2.simulator.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Same four fields and keys as MerchantLoginConfirmRequest, but this class does not implement
 * Serializable.
 */
public class MerchantRegisterConfirmRequest {

    @JsonProperty("phoneNumber")
    private String phoneNumber;

    @JsonProperty("code")
    private String code;

    @JsonProperty("pin")
    private String pin;

    @JsonProperty("deviceId")
    private String deviceId;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCode() {
        return code;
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

    @JsonProperty("code")
    public void setCode(final String code) {
        this.code = code;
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
