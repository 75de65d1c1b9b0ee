/*
 * One bank account in a JSON answer: an id and an account number, both plain strings kept under
 * their Java names. The account search test expects both to be 001 for its sample holder.
 */
package com.quabelix.cyber.wso2.simulator.dto.common;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Account {

    @JsonProperty("id")
    private String id;

    @JsonProperty("bankAccountNumber")
    private String bankAccountNumber;

    public String getId() {
        return id;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    @JsonProperty("id")
    public void setId(final String id) {
        this.id = id;
    }

    @JsonProperty("bankAccountNumber")
    public void setBankAccountNumber(final String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }
}
