/*
 * Opens one HttpURLConnection and saves any Set-Cookie values through CookieSp before reading the
 * body. It then decodes the body into a Bitmap. The connection is disconnected in finally, on
 * success and on failure alike.
 */
package com.seltavex.compentservice.utilsnew;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.seltavex.libraryframework.utils.CookieSp;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Loads a picture from the network, keeping the session cookie that comes with it. The captcha
 * picture opens the session that the SMS request must send back (GlobalVariables.getSmsCookie).
 */
public class UrlBitmapUtil {

    private UrlBitmapUtil() {
    }

    /**
     * The picture at url, or null when it can't be loaded. Blocks: call it off the main thread.
     */
    public static Bitmap getUrlBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait at most 10 seconds; a timeout is an IOException,
            // which yields null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.connect();
            List<String> cookies = connection.getHeaderFields().get("Set-Cookie");
            if (cookies != null && !cookies.isEmpty()) {
                StringBuilder cookie = new StringBuilder();
                for (String item : cookies) {
                    // Only name=value is kept from each cookie. "JSESSIONID=abc; Path=/" and "k=v;
                    // HttpOnly" join into "JSESSIONID=abc; k=v".
                    String pair = item.split(";", 2)[0];
                    if (!TextUtils.isEmpty(pair)) {
                        if (cookie.length() > 0) {
                            cookie.append("; ");
                        }
                        cookie.append(pair);
                    }
                }
                // Written only when the response set at least one cookie, so a response without
                // Set-Cookie leaves CookieSp's previous value untouched here.
                CookieSp.createFile();
                CookieSp.put(cookie.toString());
            }
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null for data that isn't a picture, so null can also mean
                // an undecodable body.
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
