/*
 * Answers POST /account/search with a canned JSON result. The phone number in the body is checked,
 * and any number that passes gets the same holder name and single account back. Rejections become
 * 400 responses through ResponseStatusException, carrying the message given here.
 */
package com.quabelix.cyber.wso2.simulator.controller;

import com.quabelix.cyber.wso2.simulator.dto.AccountSearchRequest;
import com.quabelix.cyber.wso2.simulator.dto.AccountSearchResponse;
import com.quabelix.cyber.wso2.simulator.dto.common.Account;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.jasypt.util.text.TextEncryptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.RequestEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@RestController
@RequestMapping(path = "/account")
public class AccountController {

    @Autowired
    protected TextEncryptor textEncryptor;

    @RequestMapping(
            path = "/search",
            method = RequestMethod.POST,
            consumes = MediaType.APPLICATION_JSON_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE
    )
    public ResponseEntity<AccountSearchResponse> search(RequestEntity<AccountSearchRequest> httpRequest) {
        AccountSearchRequest request = httpRequest.getBody();
        // The checks run in order, so a missing or empty number is reported before the prefix
        // rule; for example "0081234" passes this test and is then rejected by the next one.
        if (request.getPhoneNumber() == null || "".equals(request.getPhoneNumber())) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "phoneNumber is required");
        } else if (StringUtils.startsWith(request.getPhoneNumber(), "008")) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "phoneNumber invalid");
        }
        // Nothing from the request reaches the result: every accepted number yields one account
        // whose id and bank account number are both "001".
        Account account = new Account();
        account.setBankAccountNumber("001");
        account.setId("001");
        AccountSearchResponse response = new AccountSearchResponse();
        response.setAccountHolderName("Jane Doe");
        response.setAccounts(Arrays.asList(account));
        return ResponseEntity.ok(response);
    }

}
