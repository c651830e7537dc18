/*
 * Holds the server base URL, fixed once when the class is first loaded.
 */
package tortalor.it.tortalor.helpers;

public class ApiConfig {

    /**
     * The system property tortalor.api.url overrides it, so tests and runs reach a local server.
     */
    public static final String BASE_URL =
            System.getProperty("tortalor.api.url", "https://api.marketplace.example/");
}
