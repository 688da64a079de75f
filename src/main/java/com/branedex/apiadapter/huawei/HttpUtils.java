/*
 * Provides blocking HTTP helpers on HttpURLConnection. doPost sends a map as a URL-encoded form
 * body, and get reads a URL. Both return the response body with every line followed by a newline,
 * and getJSON parses a GET response as a JSON object. Each call blocks its thread, so on Android
 * these must run off the main thread.
 */
package com.branedex.apiadapter.huawei;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    public static String doPost(String url, Map<String, String> params) throws IOException {
        // Uses UTF-8 both to encode the parameter values and to decode the response.
        return doPost(url, params, "UTF-8");
    }

    /***
     * post
     *
     * @param url
     *             url
     * @param params
     *             params
     * @param charset
     *             charset
     * @throws IOException
     *              IOException
     */
    public static String doPost(String url, Map<String, String> params, String charset) throws IOException {
        // Stays empty unless the status is 200, so any other status returns an empty string
        // instead of throwing.
        StringBuffer response = new StringBuffer();
        HttpURLConnection conn = (HttpURLConnection) new URL(url)
                .openConnection();
        conn.setRequestMethod("POST");
        // Only the connect phase is bounded, at 5000 ms.
        conn.setConnectTimeout(5000);
        conn.setRequestProperty("Charset", charset);
        conn.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded;charset=utf-8");

        // Output must be enabled before getOutputStream is used to write the form body.
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.connect();

        StringBuilder paramStr = new StringBuilder();
        // Values are URL-encoded and keys are appended as they are, in map iteration order. For
        // example, {"a":"x y","b":"1"} builds "a=x+y&b=1&", which the next step trims to
        // "a=x+y&b=1". A null value makes URLEncoder.encode throw NullPointerException.
        for (String key : params.keySet()) {
            paramStr.append(key)
                    .append("=")
                    .append(URLEncoder.encode(params.get(key), charset))
                    .append("&");
        }

        // drop the trailing '&'
        String out = paramStr.length() > 0 ? paramStr.substring(0, paramStr.length() - 1) : "";
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                conn.getOutputStream(), charset));
        writer.write(out);
        writer.close();

        // getResponseCode completes the request and waits for the status line.
        int state = conn.getResponseCode();
        if (200 == state) {
            InputStream input = conn.getInputStream();
            InputStreamReader reader = new InputStreamReader(input, charset);
            BufferedReader br = new BufferedReader(reader);
            String line = null;
            while ((line = br.readLine()) != null) {
                // readLine strips each line terminator, and "\n" is appended, so even the last
                // line ends with a newline.
                response.append(line).append("\n");
            }

            br.close();
            reader.close();
            input.close();
        }
        // The connection is released on every path that reaches here. An IOException thrown
        // earlier skips this step and propagates to the caller.
        conn.disconnect();

        return response.toString();
    }

    /***
     * get
     *
     * @param url
     *             url
     * @throws IOException
     *              IOException
     */
    public static String get(String url) throws IOException {
        // Decodes the response as utf-8.
        return get(url, "utf-8");
    }

    /***
     * get
     *
     * @param url
     *             url
     * @param charset
     *             charset
     * @throws IOException
     *              IOException
     */
    public static String get(String url, String charset) throws IOException {
        StringBuffer response = new StringBuffer();
        HttpURLConnection conn = (HttpURLConnection) new URL(url)
                .openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        // Sends a header named contentType holding the charset name, and the same charset decodes
        // the response below.
        conn.setRequestProperty("contentType", charset);

        // For a status of 400 or above, getInputStream throws IOException, so this method fails
        // instead of returning an empty string as doPost does.
        InputStream input = conn.getInputStream();
        InputStreamReader reader = new InputStreamReader(input, charset);
        BufferedReader br = new BufferedReader(reader);

        String line;
        while ((line = br.readLine()) != null) {
            response.append(line).append("\n");
        }

        br.close();
        reader.close();
        input.close();
        conn.disconnect();

        return response.toString();
    }

    public static JSONObject getJSON(String url) throws IOException, JSONException {
        String s = get(url);
        // An empty or non-JSON body makes the JSONObject constructor throw JSONException.
        return new JSONObject(s);
    }
}
