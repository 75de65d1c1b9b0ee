/*
 * Starts the server with the private key set to keys/missing.pem and checks that signing in as bob
 * then ends on the error page. It also checks that the access-denied page renders when opened by
 * its bookmarkable URL. Both checks require the brand-Light class, proving the shared layout
 * renders on these pages too.
 */
package com.quabelix.cyber.wso2.simulator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpClient.Redirect;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.annotation.DirtiesContext;

// each context runs its own WicketFilter, which Wicket registers by name: one at a time
@DirtiesContext
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "app.private-key=classpath:keys/missing.pem")
class ErrorPagesTests {

    @LocalServerPort
    private int port;

    /**
     * The cookie manager keeps the Wicket session between the login page and the form post;
     * redirects are followed, so each response is the page finally shown.
     */
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(Redirect.NORMAL).build();

    @Test
    void internalErrorShowsErrorPageAndDeniedPageRenders() throws Exception {
        final URI root = URI.create("http://localhost:" + port);
        final HttpResponse<String> loginPage = Wso2SimulatorApplicationTests.send(browser, root, null, null);
        final HttpResponse<String> error = Wso2SimulatorApplicationTests.signIn(browser, loginPage, "bob", "user");
        assertTrue(error.body().contains("<h2>Error</h2>") && error.body().contains("brand-Light"), error.body());

        final HttpResponse<String> denied = Wso2SimulatorApplicationTests.send(browser,
                root.resolve("/wicket/bookmarkable/com.quabelix.cyber.wso2.simulator.pages.DeniedPage"), null, null);
        assertTrue(denied.body().contains("<h2>Access denied</h2>") && denied.body().contains("brand-Light"), denied.body());
    }
}
