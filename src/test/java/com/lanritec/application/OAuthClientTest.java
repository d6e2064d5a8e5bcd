/*
 * Registers an OAuth 2.0 client bound to an operator and requests an access token with the
 * client's id and secret. It uses the token to call a protected resource whose arguments name a
 * source operator and a clone. After the token is revoked, the same call must fail with an
 * UncheckedIOException. The clone made by the first call must still be able to log in.
 */
package com.lanritec.application;

import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.security.OAuth20ClientRegistration;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.testng.annotations.Test;

/**
 * A registered OAuth 2.0 client gets an access token, calls a protected service with it, and
 * loses it when it is revoked.
 */
public class OAuthClientTest extends PlatformTest {

	@Test
	public void accessTokenOfARegisteredClientClonesAnOperatorUntilRevoked() throws IOException {
		OAuth20ClientRegistration client = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer()
				.createOAuth20ClientRegistration("ApiClient");
		client.setOperator("author@example.com");
		client.save();
		String clientId = client.getClientID();
		String secret = client.getClientSecret();

		String token = client.requestAccessTokenAPI(clientId, secret);
		assertFalse(token.isEmpty());
		// The first call creates the clone that logs in at the end of the test.
		client.invokeProtectedResource("worker@example.com", "clone.worker@example.com", token);

		client.requestRevokeAPI(token, clientId, secret);
		try {
			client.invokeProtectedResource("worker@example.com", "second.worker@example.com", token);
			// Reaching fail means the revoked token was accepted. The expected refusal arrives as
			// an UncheckedIOException, which the catch absorbs.
			fail("a revoked token is refused");
		} catch (UncheckedIOException e) {
			// refused
		}

		testEnv.getBrowser().logout();
		assertTrue(testEnv.getBrowser().login("clone.worker@example.com", "rules"), "the clone logs in as its source operator");
	}
}
