/*
 * Jackson request for starting a merchant registration, holding only a phone number under the key
 * "phoneNumber"; null when the key is absent.
 */
package com.quabelix.cyber.wso2.simulator.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MerchantRegisterRequest {

    @JsonProperty("phoneNumber")
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JsonProperty("phoneNumber")
    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
