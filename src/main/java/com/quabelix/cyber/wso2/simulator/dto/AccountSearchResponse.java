/*
 * Jackson-bound response that pairs an account holder's name with a list of Account entries, under
 * the keys "accountHolderName" and "accounts".
 */
package com.quabelix.cyber.wso2.simulator.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.quabelix.cyber.wso2.simulator.dto.common.Account;

import java.util.List;

public class AccountSearchResponse {

    @JsonProperty("accountHolderName")
    private String accountHolderName;

    @JsonProperty("accounts")
    private List<Account> accounts;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * response; null if "accounts" was never set.
     */
    public List<Account> getAccounts() {
        return accounts;
    }

    @JsonProperty("accountHolderName")
    public void setAccountHolderName(final String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    @JsonProperty("accounts")
    public void setAccounts(final List<Account> accounts) {
        this.accounts = accounts;
    }
}
