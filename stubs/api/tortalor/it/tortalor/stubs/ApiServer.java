package tortalor.it.tortalor.stubs;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's API server, served by MockWebServer on 127.0.0.1. POST /user/verify
 * refuses a request without a token (401) and otherwise answers with a new token made from it.
 */
public class ApiServer extends Dispatcher {

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (!"POST".equals(request.getMethod()) || !"/user/verify".equals(request.getPath())) {
            return new MockResponse().setResponseCode(404);
        }
        String token = request.getHeader("Authorization");
        if (token == null || token.isEmpty()) {
            return new MockResponse().setResponseCode(401).setBody("{\"mes\":\"No token\"}");
        }
        return new MockResponse().setBody("{\"token\":\"verified." + token + "\"}");
    }
}
