/*
 * Tests HttpUtils against a loopback HttpServer whose single handler records the last request body
 * and answers by path. /json gets a JSON object, /missing gets 404, and every other path gets two
 * lines of text. Each test runs against a fresh server on a free port that is shut down
 * afterwards.
 */
package com.branedex.apiadapter.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HttpUtils against a small server on this machine.
 */
public class HttpUtilsTest {
    private HttpServer server;
    private String base;
    private String lastBody;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back into base after start, so
        // no fixed port is needed.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Read before replying, so lastBody holds this request's form body when the POST test
            // checks it.
            lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            byte[] reply = (path.equals("/json") ? "{\"result\":\"SUCCESS\"}" : "SUCCESS\nline two").getBytes(StandardCharsets.UTF_8);
            // The length is sent before the body, so the reply has a fixed Content-Length;
            // /missing still carries the text body along with its 404.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postSendsUrlEncodedValuesAndReadsEveryLine() throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("productCode", "P 1");
        params.put("purchaseData", "{\"a\":\"b&c\"}");
        // Each line of the expected text ends with a newline, the last one included, so doPost is
        // expected to read line by line and append one newline per line.
        assertEquals("SUCCESS\nline two\n", HttpUtils.doPost(base + "/huawei.php", params));
        // Spaces become + and the characters { " : & are percent-encoded (& as %26), so the JSON
        // value cannot split the form; LinkedHashMap keeps the key order in the body.
        assertEquals("productCode=P+1&purchaseData=%7B%22a%22%3A%22b%26c%22%7D", lastBody);
    }

    @Test
    public void postAnsweredWithAnErrorStatusGivesEmptyText() throws IOException {
        // doPost is expected to return empty text rather than throw on 404, unlike get below.
        assertEquals("", HttpUtils.doPost(base + "/missing", new LinkedHashMap<>()));
    }

    @Test
    public void getReadsTheBodyAndThrowsOnAnErrorStatus() throws IOException {
        assertEquals("SUCCESS\nline two\n", HttpUtils.get(base + "/page"));
        try {
            HttpUtils.get(base + "/missing");
            fail("no IOException for 404");
        } catch (IOException expected) {
        }
    }

    @Test
    public void getJsonParsesAnObjectAndThrowsOnAnythingElse() throws IOException, JSONException {
        assertEquals("SUCCESS", HttpUtils.getJSON(base + "/json").getString("result"));
        try {
            // A plain text body is not a JSON object, so getJSON must throw JSONException.
            HttpUtils.getJSON(base + "/page");
            fail("no JSONException for a text body");
        } catch (JSONException expected) {
        }
    }
}
