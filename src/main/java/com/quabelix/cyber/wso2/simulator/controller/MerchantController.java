/*
 * Simulates a two-step merchant flow over JSON: registration then confirmation, and login then
 * confirmation, with nothing stored between calls. Each handler validates one or two body fields
 * and rejects bad input with a 400 through ResponseStatusException. Otherwise it returns a
 * fixed-shape response. The confirm steps mint fresh random UUID strings as access and refresh
 * tokens, so nothing links a confirm call to an earlier register or login call.
 */
package com.quabelix.cyber.wso2.simulator.controller;

import com.quabelix.cyber.wso2.simulator.dto.MerchantLoginConfirmRequest;
import com.quabelix.cyber.wso2.simulator.dto.MerchantLoginConfirmResponse;
import com.quabelix.cyber.wso2.simulator.dto.MerchantLoginRequest;
import com.quabelix.cyber.wso2.simulator.dto.MerchantLoginResponse;
import com.quabelix.cyber.wso2.simulator.dto.MerchantRegisterConfirmRequest;
import com.quabelix.cyber.wso2.simulator.dto.MerchantRegisterConfirmResponse;
import com.quabelix.cyber.wso2.simulator.dto.MerchantRegisterRequest;
import com.quabelix.cyber.wso2.simulator.dto.MerchantRegisterResponse;

import java.util.UUID;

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
@RequestMapping(path = "/merchant")
public class MerchantController {

    @Autowired
    protected TextEncryptor textEncryptor;

    @RequestMapping(
            path = "/register",
            method = RequestMethod.POST,
            consumes = MediaType.APPLICATION_JSON_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE
    )
    public ResponseEntity<MerchantRegisterResponse> register(
            RequestEntity<MerchantRegisterRequest> httpRequest
    ) {
        MerchantRegisterRequest request = httpRequest.getBody();
        // Same rule as the other handlers: a null or empty phone number is refused first, then any
        // number starting with "008", such as "0085550", is refused as invalid.
        if (request.getPhoneNumber() == null || "".equals(request.getPhoneNumber())) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "phoneNumber is required");
        } else if (StringUtils.startsWith(request.getPhoneNumber(), "008")) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "phoneNumber invalid");
        }
        // Every accepted request gets success=true; the number itself is not kept, so a repeat
        // registration with it also succeeds.
        MerchantRegisterResponse response = new MerchantRegisterResponse();
        response.setSuccess(true);
        return ResponseEntity.ok(response);
    }

    @RequestMapping(
            path = "/register/confirm",
            method = RequestMethod.POST,
            consumes = MediaType.APPLICATION_JSON_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE
    )
    public ResponseEntity<MerchantRegisterConfirmResponse> registerConfirm(
            RequestEntity<MerchantRegisterConfirmRequest> httpRequest
    ) {
        // Here the phone number is only checked for presence, while the "008" prefix test applies
        // to the code field instead; a request with phone "0081" and code "123" therefore passes.
        MerchantRegisterConfirmRequest request = httpRequest.getBody();
        if (request.getPhoneNumber() == null || "".equals(request.getPhoneNumber())) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "phone number is required");
        } else if (StringUtils.startsWith(request.getCode(), "008")) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "code is invalid");
        }
        MerchantRegisterConfirmResponse response = new MerchantRegisterConfirmResponse();
        // Both tokens are independent random UUIDs, not derived from the request, so two confirm
        // calls for the same number get different tokens.
        response.setRefreshToken(UUID.randomUUID().toString());
        response.setAccessToken(UUID.randomUUID().toString());
        // The expiry here is the literal 10000000, ten times the value loginConfirm sends.
        response.setExpireIn(10000000L);
        return ResponseEntity.ok(response);
    }

    @RequestMapping(
            path = "/login",
            method = RequestMethod.POST,
            consumes = MediaType.APPLICATION_JSON_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE
    )
    public ResponseEntity<MerchantLoginResponse> login(
            RequestEntity<MerchantLoginRequest> httpRequest
    ) {
        MerchantLoginRequest request = httpRequest.getBody();
        if (request.getPhoneNumber() == null || "".equals(request.getPhoneNumber())) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "phoneNumber is required");
        } else if (StringUtils.startsWith(request.getPhoneNumber(), "008")) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "phoneNumber invalid");
        }
        // Login success is fixed: the flags report that a PIN change is required and that the
        // device is not trusted.
        MerchantLoginResponse response = new MerchantLoginResponse();
        response.setSuccess(true);
        response.setRequiredPinChange(true);
        response.setTrustedDevice(false);
        return ResponseEntity.ok(response);
    }

    @RequestMapping(
            path = "/login/confirm",
            method = RequestMethod.POST,
            consumes = MediaType.APPLICATION_JSON_VALUE,
            produces = MediaType.APPLICATION_JSON_VALUE
    )
    public ResponseEntity<MerchantLoginConfirmResponse> loginConfirm(
            RequestEntity<MerchantLoginConfirmRequest> httpRequest
    ) {
        MerchantLoginConfirmRequest request = httpRequest.getBody();
        if (request.getPhoneNumber() == null || "".equals(request.getPhoneNumber())) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "phone number is required");
        } else if (StringUtils.startsWith(request.getCode(), "008")) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "code is invalid");
        }

        // Unlike the registration confirm, this response also carries requiredPinChange=true, with
        // an expiry value of 1000000.
        MerchantLoginConfirmResponse response = new MerchantLoginConfirmResponse();
        response.setAccessToken(UUID.randomUUID().toString());
        response.setRefreshToken(UUID.randomUUID().toString());
        response.setExpireIn(1000000L);
        response.setRequiredPinChange(true);
        return ResponseEntity.ok(response);
    }
}
