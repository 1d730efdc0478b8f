/*
 * Performs a blocking HTTP GET and returns the response body as one string, with lines joined
 * without separators. Any failure yields an empty string, including a timeout or an error status
 * that makes getInputStream throw, so callers cannot tell an empty body from a failed request.
 */
package com.sankuai.erp.core.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    public static String httpGet(String url) {
        InputStream ins = null;
        BufferedReader reader = null;
        String content = "";
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod("GET");
            // Connecting waits at most 1.5 s and each read waits at most 3 s, so a silent server
            // ends the call instead of hanging it.
            conn.setReadTimeout(3000);
            conn.setConnectTimeout(1500);
            conn.setDoInput(true);
            ins = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(ins));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            content = stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(ins);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return content;
    }
}
