/*
 * Performs a blocking HTTP GET and returns the response body as text; App.fetchServerSetting calls
 * it from a background task, since Android refuses network calls on the main thread.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 通信まわり
 */
public class Network {

    /**
     * GETしてbodyを返す。通信エラーや2xx以外の応答は例外にする
     */
    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // This call sends the request; any status outside 200–299, such as 404, throws before
            // the body is read.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + url);
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                }
                // Decoded as UTF-8 whatever charset the server declares.
                return output.toString("UTF-8");
            }
        } finally {
            // Runs on both the normal return and any exception.
            connection.disconnect();
        }
    }
}
