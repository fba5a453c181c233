/*
 * Reports whether a network is connected and probes the platform's server with one HTTP request.
 * onInitContext stores the application context so haveInternet can run without a context.
 * getNetState first asks ConnectivityManager and only then opens a connection to
 * HttpConstant.BASE_ZJY_URL, mapping the outcome to the four constants.
 */
package com.seltavex.library_utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seltavex.libraryframework.http.HttpConstant;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Network state of the device and whether the platform's server answers.
 */
public class NetworkUtils {

    /**
     * The server answered.
     */
    public static final int NET_CNNT_BAIDU_OK = 1;
    /**
     * A network is up but the server did not answer in time.
     */
    public static final int NET_CNNT_BAIDU_TIMEOUT = 2;
    /**
     * No network is connected.
     */
    public static final int NET_NOT_PREPARE = 3;
    /**
     * A network is up but the server could not be reached.
     */
    public static final int NET_ERROR = 4;

    /**
     * Milliseconds, applied separately to connecting and to reading, so one probe can take about
     * twice this long.
     */
    private static final int TIMEOUT = 3000;

    private static Context sContext;

    /**
     * Keeps the application context for the calls that take none.
     */
    public static void onInitContext(Context context) {
        if (context != null) {
            // Only the application context is stored, never the context that was passed in.
            sContext = context.getApplicationContext();
        }
    }

    public static Context getApplicationContext() {
        // Falls back to Utils.getApp() when onInitContext has not been called with a context.
        return sContext != null ? sContext : Utils.getApp();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Requires a connected network; one that is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * Whether a network is connected.
     */
    public static boolean haveInternet() {
        return isNetworkAvailable(getApplicationContext());
    }

    /**
     * Probes the platform's server; one of NET_CNNT_BAIDU_OK, NET_CNNT_BAIDU_TIMEOUT,
     * NET_NOT_PREPARE or NET_ERROR. Blocks: call it off the main thread.
     */
    public static int getNetState(Context context) {
        if (!isNetworkAvailable(context)) {
            return NET_NOT_PREPARE;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(HttpConstant.BASE_ZJY_URL).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.connect();
            // getResponseCode sends the request and waits for the answer; any status, 404 or 500
            // included, counts as NET_CNNT_BAIDU_OK.
            connection.getResponseCode();
            return NET_CNNT_BAIDU_OK;
        } catch (SocketTimeoutException e) {
            // Connect and read timeouts both land here; an unknown host or a refused connection
            // falls to NET_ERROR below.
            return NET_CNNT_BAIDU_TIMEOUT;
        } catch (Exception e) {
            KLog.e("NetworkUtils", e.getMessage());
            return NET_ERROR;
        } finally {
            if (connection != null) {
                // Runs after every return, so each outcome releases the connection.
                connection.disconnect();
            }
        }
    }
}
