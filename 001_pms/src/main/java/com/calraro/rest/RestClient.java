package com.calraro.rest;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls the payroll web service. Its base address is the system property "pms.server",
 * http://localhost:8080 when that is not set.
 */
public class RestClient {

	// Sends an HTTP GET for the base address plus path and returns the body, or null when it fails.
	public static String connect(String path) {
		// The property is read on each call, so setting it later redirects the next request.
		try (InputStream in = new URL(System.getProperty("pms.server", "http://localhost:8080") + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// A refused connection or an HTTP error status both end here.
			e.printStackTrace();
			return null;
		}
	}
}
