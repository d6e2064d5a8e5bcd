package com.lanritec.util;

import com.lanritec.TestEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.openqa.selenium.Cookie;
import org.testng.Reporter;

/**
 * HTTP calls that tests make next to the browser: downloads of files the platform generates, and
 * requests to its REST services.
 */
public class HTTPUtil {

	private final String baseUrl;

	/**
	 * @param baseUrl URL that relative request URLs are resolved against
	 */
	public HTTPUtil(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * Downloads url to filePath, replacing the file, in the browser's session: the browser's
	 * cookies go with the request.
	 */
	public static void exportFile(String url, String filePath, TestEnvironment testEnv) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			StringBuilder cookies = new StringBuilder();
			for (Cookie cookie : testEnv.getPegaDriver().getDriver().manage().getCookies()) {
				if (cookies.length() > 0) {
					cookies.append("; ");
				}
				cookies.append(cookie.getName()).append('=').append(cookie.getValue());
			}
			if (cookies.length() > 0) {
				conn.setRequestProperty("Cookie", cookies.toString());
			}
			try (InputStream in = conn.getInputStream()) {
				Files.copy(in, Paths.get(filePath), StandardCopyOption.REPLACE_EXISTING);
			}
			Reporter.log("Exported " + url + " to " + filePath, true);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Posts params (name/value pairs) as a form to url and returns the response body.
	 */
	public String getPostRequestResponse(String url, String[][] params) throws IOException {
		return post(new URL(new URL(baseUrl), url), params, null);
	}

	/**
	 * Asks the platform's operator service, authorised by an OAuth access token, to clone
	 * sourceOperator as targetOperator; overwrite says whether an existing targetOperator is
	 * replaced.
	 */
	public static void oatuhCloneOperator(TestEnvironment testEnv, String sourceOperator, String targetOperator,
			boolean overwrite, String accessToken) {
		String url = testEnv.getConfiguration().getURL();
		int servlet = url.indexOf("PRServlet");
		if (servlet >= 0) {
			url = url.substring(0, servlet);
		}
		if (!url.endsWith("/")) {
			url = url + "/";
		}
		url = url + "PRRestService/api/v1/operators/clone";
		String[][] params = { { "sourceOperator", sourceOperator }, { "targetOperator", targetOperator },
				{ "overwrite", String.valueOf(overwrite) } };
		try {
			String response = post(new URL(url), params, "Bearer " + accessToken);
			Reporter.log("Clone operator " + sourceOperator + " as " + targetOperator + ": " + response, true);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String post(URL url, String[][] params, String authorization) throws IOException {
		StringBuilder form = new StringBuilder();
		for (String[] param : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(param[0], "UTF-8")).append('=').append(URLEncoder.encode(param[1], "UTF-8"));
		}
		byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);

		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		if (authorization != null) {
			conn.setRequestProperty("Authorization", authorization);
		}
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body);
		}
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				response.write(buffer, 0, n);
			}
			return new String(response.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
