package com.quabelix.cyber.wso2.simulator.dto;

/**
 * A refresh answers with the same fields as the token endpoint.
 */
public class OAuthRefreshResponse extends OAuthTokenResponse {
}
