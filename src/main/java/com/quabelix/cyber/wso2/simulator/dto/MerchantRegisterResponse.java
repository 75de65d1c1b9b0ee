/*
 * A JSON body with one boolean, which Jackson writes and reads under the name success; it is false
 * until set.
 */
package com.quabelix.cyber.wso2.simulator.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MerchantRegisterResponse {

    @JsonProperty("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    @JsonProperty("success")
    public void setSuccess(final boolean success) {
        this.success = success;
    }
}
