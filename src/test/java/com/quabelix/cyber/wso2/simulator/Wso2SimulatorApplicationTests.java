/*
 * Runs the whole server on a random port and drives it over HTTP, as a browser and as an OAuth
 * client would. The static send and signIn helpers are shared with ErrorPagesTests, while post and
 * assertBadRequest wrap send for the JSON endpoints. The JSON tests cover account search and
 * merchant registration and login, with their confirmations and input checks. The page tests
 * follow the sign-in form to the profile and its signed token, then follow the authorization-code
 * redirect through the token and refresh endpoints.
 */
package com.quabelix.cyber.wso2.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.MediaType.APPLICATION_FORM_URLENCODED_VALUE;
import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quabelix.cyber.frmk.common.x509.PublicKeyUtils;
import com.quabelix.cyber.wso2.simulator.configuration.AppConfiguration;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpClient.Redirect;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.ECPublicKey;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.annotation.DirtiesContext;

// each context runs its own WicketFilter, which Wicket registers by name: one at a time
@DirtiesContext
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class Wso2SimulatorApplicationTests {

    /**
     * Wicket's bookmarkable URL for LoginPage, used to open it directly with query parameters.
     */
    static final String LOGIN_PAGE = "/wicket/bookmarkable/com.quabelix.cyber.wso2.simulator.pages.LoginPage";

    @LocalServerPort
    private int port;

    @Autowired
    private AppConfiguration appConfiguration;

    /**
     * Shared by both clients, so a client that does not follow redirects still posts within the
     * session the browser started.
     */
    private final CookieManager cookies = new CookieManager();
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(cookies).followRedirects(Redirect.NORMAL).build();

    /**
     * Sends a GET when body is null, otherwise a POST of body with the given content type. The
     * headers are given as name and value pairs.
     */
    static HttpResponse<String> send(final HttpClient client, final URI uri, final String contentType, final String body,
            final String... headers) throws Exception {
        final HttpRequest.Builder request = HttpRequest.newBuilder(uri);
        if (body != null) {
            request.header("Content-Type", contentType).POST(HttpRequest.BodyPublishers.ofString(body));
        }
        // The builder's headers method rejects an empty list, so it is called only when pairs are
        // given.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** Submits the sign-in form of the page at hand; client decides whether redirects are followed. */
    static HttpResponse<String> signIn(final HttpClient client, final HttpResponse<String> loginPage, final String username,
            final String password) throws Exception {
        // Takes the first action attribute in the page, which belongs to the sign-in form. Its
        // &amp; must be unescaped before it is resolved against the page's final URI, which
        // already reflects any redirect.
        final Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(loginPage.body());
        assertTrue(action.find(), loginPage.body());
        final URI uri = loginPage.uri().resolve(action.group(1).replace("&amp;", "&"));
        // Only the password is URL-encoded: the usernames used here are plain, while a password
        // such as admin user holds a space that would otherwise break the form body.
        return send(client, uri, APPLICATION_FORM_URLENCODED_VALUE,
                "username=" + username + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8));
    }

    private URI uri(final String path) {
        return URI.create("http://localhost:" + port + path);
    }

    /**
     * Asserts the status first, printing the body on a mismatch, then parses the body as JSON.
     */
    private JsonNode post(final String path, final String contentType, final String body, final int status,
            final String... headers) throws Exception {
        final HttpResponse<String> response = send(browser, uri(path), contentType, body, headers);
        assertEquals(status, response.statusCode(), response.body());
        return new ObjectMapper().readTree(response.body());
    }

    /**
     * Posts JSON, expects 400 and compares the message field word for word.
     */
    private void assertBadRequest(final String path, final String body, final String message) throws Exception {
        assertEquals(message, post(path, APPLICATION_JSON_VALUE, body, 400).get("message").asText());
    }

    @Test
    void accountSearchFindsJaneDoe() throws Exception {
        final JsonNode response = post("/account/search", APPLICATION_JSON_VALUE, "{\"phoneNumber\":\"012345678\"}", 200);
        assertEquals("Jane Doe", response.get("accountHolderName").asText());
        assertEquals("001", response.at("/accounts/0/bankAccountNumber").asText());
        assertEquals("001", response.at("/accounts/0/id").asText());
    }

    @Test
    void merchantRegisterAndLoginSucceed() throws Exception {
        assertTrue(post("/merchant/register", APPLICATION_JSON_VALUE, "{\"phoneNumber\":\"012\"}", 200).get("success").asBoolean());
        final JsonNode login = post("/merchant/login", APPLICATION_JSON_VALUE, "{\"phoneNumber\":\"012\"}", 200);
        assertTrue(login.get("success").asBoolean() && login.get("requiredPinChange").asBoolean());
        assertEquals(false, login.get("isTrustedDevice").asBoolean());
    }

    @Test
    void merchantConfirmationsGiveTokens() throws Exception {
        final String body = "{\"phoneNumber\":\"012\",\"code\":\"123\"}";
        final JsonNode register = post("/merchant/register/confirm", APPLICATION_JSON_VALUE, body, 200);
        // The two confirmations differ by a factor of ten in expireIn: 10000000 for registration
        // and 1000000 for login.
        assertEquals(10000000L, register.get("expireIn").asLong());
        assertTrue(!register.get("accessToken").asText().equals(register.get("refreshToken").asText()));
        final JsonNode login = post("/merchant/login/confirm", APPLICATION_JSON_VALUE, body, 200);
        assertEquals(1000000L, login.get("expireIn").asLong());
        assertTrue(login.get("requiredPinChange").asBoolean() && login.hasNonNull("accessToken"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"/account/search", "/merchant/register", "/merchant/login"})
    void phoneNumberIsRequiredAndChecked(final String path) throws Exception {
        // A missing and an empty phoneNumber give the same message, while the sample 008123 is
        // rejected as invalid.
        assertBadRequest(path, "{}", "phoneNumber is required");
        assertBadRequest(path, "{\"phoneNumber\":\"\"}", "phoneNumber is required");
        assertBadRequest(path, "{\"phoneNumber\":\"008123\"}", "phoneNumber invalid");
    }

    @ParameterizedTest
    @ValueSource(strings = {"/merchant/register/confirm", "/merchant/login/confirm"})
    void confirmationCodeIsChecked(final String path) throws Exception {
        // The confirmations word the message differently, with phone number as two words. The
        // sample 008123 fails as a code just as it fails as a phone number above.
        assertBadRequest(path, "{\"phoneNumber\":\"\",\"code\":\"123\"}", "phone number is required");
        assertBadRequest(path, "{\"phoneNumber\":\"012\",\"code\":\"008123\"}", "code is invalid");
    }

    @Test
    void signInLeadsToProfileWithSignedToken() throws Exception {
        // The root URL ends, after redirects, on the login page, since no one is signed in yet.
        final HttpResponse<String> loginPage = send(browser, uri("/"), null, null);
        assertTrue(loginPage.uri().getPath().contains("LoginPage"), loginPage.uri().toString());
        // the shared layout: content header, theme colour, footer with name, version and home link
        assertTrue(loginPage.body().contains("<body class=\"brand-Light\">"), loginPage.body());
        assertTrue(loginPage.body().contains("<h1>Wso2 Simulator</h1>"));
        assertTrue(Pattern.compile("<footer><a href=\"[^\"]*\">Wso2 Simulator</a> <span>1.0</span>").matcher(loginPage.body()).find());

        // Empty fields fail Wicket's required check, and its messages arrive HTML-escaped with
        // &#039; for the quotes. The session stays anonymous, as the next request to the root
        // shows.
        final HttpResponse<String> rejected = signIn(browser, loginPage, "", "");
        assertTrue(rejected.body().contains("&#039;username&#039; is required."), rejected.body());
        assertTrue(rejected.body().contains("&#039;password&#039; is required."));
        assertTrue(send(browser, uri("/"), null, null).uri().getPath().contains("LoginPage"));

        // Signs in from the re-rendered page, whose form action is the one now valid.
        final HttpResponse<String> profile = signIn(browser, rejected, "bob", "admin user");
        assertTrue(profile.body().contains("<dd>bob</dd>"), profile.body());
        final Matcher token = Pattern.compile("<code>([^<]+)</code>").matcher(profile.body());
        assertTrue(token.find());
        // Reads the public key from the same configured location the server uses. ES256
        // verification needs only the public key, hence the null private key, and the issuer must
        // equal the header title string.
        final ECPublicKey publicKey = (ECPublicKey) PublicKeyUtils.read(appConfiguration.getPublicKey());
        JWT.require(Algorithm.ECDSA256(publicKey, null)).withIssuer("Wso2 Simulator").build().verify(token.group(1));
    }

    @Test
    void authorizationCodeGivesTokensThatRefresh() throws Exception {
        // Does not follow redirects, so the 302 carrying the code reaches the test. It shares the
        // cookie manager, so the form post belongs to the session in which the browser opened the
        // page.
        final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).build();
        final HttpResponse<String> loginPage = send(browser, uri(LOGIN_PAGE + "?redirect_uri=http://client.test/cb"), null, null);
        final HttpResponse<String> redirect = signIn(client, loginPage, "alice", "user");
        assertEquals(302, redirect.statusCode());
        final String location = redirect.headers().firstValue("Location").orElseThrow();
        assertTrue(location.startsWith("http://client.test/cb?code="), location);
        // The code is taken still URL-encoded and goes unchanged into the form body, where form
        // decoding restores it once.
        final String code = location.substring(location.indexOf("code=") + 5);

        // HTTP Basic credentials of the client: Base64 of the client id, a colon and the client
        // secret.
        final String basic = "Basic " + java.util.Base64.getEncoder().encodeToString("client:secret".getBytes(StandardCharsets.UTF_8));
        final JsonNode token = post("/oauth/token", APPLICATION_FORM_URLENCODED_VALUE, "grant_type=authorization_code&code=" + code
                + "&redirect_uri=http://client.test/cb", 200, "Authorization", basic);
        assertEquals("Bearer", token.get("token_type").asText());
        assertTrue(token.get("expires_in").asLong() > 0 && token.hasNonNull("id_token"));
        // The access token is checked with HMAC-SHA256, keyed by the client secret from the Basic
        // header, and its user claim must name who signed in.
        assertEquals("alice", JWT.require(Algorithm.HMAC256("secret")).build()
                .verify(token.get("access_token").asText()).getClaim("user").asString());

        // Encoded so that any reserved character in the token survives form decoding on the
        // server.
        final String refreshToken = URLEncoder.encode(token.get("refresh_token").asText(), StandardCharsets.UTF_8);
        final JsonNode refreshed = post("/oauth/refresh", APPLICATION_FORM_URLENCODED_VALUE,
                "grant_type=refresh_token&refresh_token=" + refreshToken, 200,
                "Authorization", basic);
        // Decoded without checking the signature; only the user claim carried over from the code
        // is compared.
        assertEquals("alice", JWT.decode(refreshed.get("access_token").asText()).getClaim("user").asString());
    }
}
