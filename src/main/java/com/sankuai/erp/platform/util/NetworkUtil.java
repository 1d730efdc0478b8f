/*
 * Answers connectivity questions for an Android device and helps with HTTP bookkeeping. The status
 * checks query ConnectivityManager, TelephonyManager or LocationManager through the given Context.
 * ping, pingHost and isPortOpen actively probe a host and block, so they belong off the main
 * thread. Other helpers find a local IPv4 address, validate dotted IPv4 text, size okhttp headers,
 * decode bytes and pull an integer error code out of a JSON body, and none of them keeps state.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.Logger;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * Looks only at the active network; a null NetworkInfo, meaning there is no default network,
     * counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity =
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * Unlike the active-network checks, this scans every network the manager reports and returns
     * true as soon as any one of them is CONNECTED.
     */
    public static boolean hasConnectedNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses the application instance as the Context, so callers need not supply one.
     */
    public static boolean isNetworkConnected() {
        return hasConnectedNetwork(BaseApplication.getInstance());
    }

    @Deprecated
    @WorkerThread
    public static boolean ping(@NonNull final String url) {
        boolean connected;
        Runtime runTime = Runtime.getRuntime();
        try {
            // Runs the shell ping with one packet. waitFor blocks until the process exits, and
            // exit status 0 means a reply came back; an IOException or an interruption is logged
            // and read as unreachable.
            Process process = runTime.exec("/system/bin/ping -c 1 " + url);
            int status = process.waitFor();
            connected = (status == 0);

        } catch (IOException | InterruptedException e) {
            connected = false;
            Logger.error(e);
        }
        return connected;
    }

    @WorkerThread
    public static boolean pingHost(@NonNull final String host) {
        boolean connected;
        Runtime runTime = Runtime.getRuntime();
        try {
            // Works the same as ping: one echo request, and exit code 0 is the only success.
            Process process = runTime.exec("/system/bin/ping -c 1 " + host);
            int status = process.waitFor();
            connected = (status == 0);

        } catch (IOException | InterruptedException e) {
            connected = false;
            Logger.error(e);
        }
        return connected;
    }

    @WorkerThread
    public static boolean isPortOpen(String host, int port) {
        Socket socket = null;
        boolean connected;
        try {
            InetSocketAddress socketAddress = new InetSocketAddress(host, port);
            socket = new Socket();
            // Waits at most 2000 ms for the TCP handshake; any failure, including a host that
            // cannot be resolved, is logged and yields false.
            socket.connect(socketAddress, 2000);
            connected = true;
        } catch (Exception e) {
            connected = false;
            Logger.error(e);
        } finally {
            // The socket is closed in every case, a successful connect included, so a probe never
            // leaves a connection open.
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return connected;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers, so any entry means some location source
        // is switched on.
        List<String> providers = locationManager.getProviders(true);
        if (providers != null && providers.size() > 0) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True when the active network is CONNECTED, or otherwise when the telephony network type
        // is UMTS, whatever its connection state.
        return ((info != null && info.getState() == NetworkInfo.State.CONNECTED) || ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the active network is classified, so its type alone decides between isWifiConnected
        // and isMobileConnected.
        return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration network = NetworkInterface.getNetworkInterfaces();
                 network.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) network.nextElement();
                for (Enumeration inetAddresses = intf.getInetAddresses();
                     inetAddresses.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                    // Returns the first non-loopback IPv4 address in interface enumeration order
                    // and passes over IPv6 ones; null comes back when none is found or the
                    // interfaces cannot be listed.
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof
                            Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
        }
        return null;
    }

    public static boolean isValidIpAddress(String ip) {
        boolean valid = false;
        if (!TextUtils.isEmpty(ip)) {
            // The dot is escaped because split takes a regex; anything other than four parts, such
            // as "10.0.1", is rejected.
            String[] ipValues = ip.split("\\.");
            if (ipValues.length == 4) {
                valid = isValidIpSegments(ipValues[0], ipValues[1], ipValues[2], ipValues[3]);
            }
        }
        return valid;
    }

    public static boolean isValidIpSegments(String s1, String s2, String s3, String s4) {
        return isValidIpSegment(s1) && isValidIpSegment(s2) && isValidIpSegment(s3) && isValidIpSegment(s4);
    }

    public static boolean isValidIpSegment(String segment) {
        // Text that does not parse falls back to -1, which the range test rejects, just as it
        // rejects "256".
        int segmentValue = StringUtil2.parseIntOrDefault(segment, -1);
        return segmentValue >= 0 && segmentValue <= 255;
    }

    public static final int FLAG_HTTP = 0;

    public static final int FLAG_HTTPS = 8;

    public static final String FORMAT_JSON = "Json";

    public static final String UTF8_NAME = "UTF-8";

    public static final int RETRY_LIMIT = 5;


    public static int getUrlFlag(HttpUrl url) {
        return url.isHttps() ? FLAG_HTTPS : FLAG_HTTP;
    }


    public static int getHeadersSize(Headers headers) {
        if (headers == null || headers.size() == 0) {
            return 0;
        }
        StringBuilder bs = new StringBuilder();
        int N = headers.size();
        for (int i = 0; i < N; i++) {
            bs.append(headers.name(i)).append(headers.value(i));
        }
        return bs.toString().getBytes().length;
    }

    public static String decodeBytes(byte[] source, Charset charset) {
        String res = null;
        try {
            // Any failure, such as a null array, is swallowed and reported as a null result.
            res = new String(source, charset);
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Prefers the "code" inside a nested "error" object. When "error" is missing or is not an
     * object, getJSONObject throws, the inner catch swallows it and the top-level "code" is read
     * instead. Empty input returns defaultErrorCode, and text that is not a JSON object gives
     * CODE_PARSE_FAILED.
     */
    public static int parseErrorCode(final String jsonStr, final int defaultErrorCode) {
        int errorCode = defaultErrorCode;
        if (!StringUtil2.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                try {
                    JSONObject error = jsonObject.getJSONObject(KEY_ERROR);
                    if (error != null) {
                        errorCode = readErrorCode(error, KEY_CODE);
                        // Returned at once so the top-level "code" never overrides the nested one.
                        return errorCode;
                    }
                } catch (JSONException e) {
                }
                errorCode = readErrorCode(jsonObject, KEY_CODE);
            } catch (JSONException e) {
                errorCode = CODE_PARSE_FAILED;
            }
        }
        return errorCode;
    }

    private static final String KEY_ERROR = "error";
    private static final String KEY_CODE = "code";
    private static final int CODE_PARSE_FAILED = -302;

    /**
     * Normalises the code: 0 becomes 10000, anything above 32767 is capped, and a missing or
     * non-numeric key gives -302. For example, {"code":0} yields 10000 and {"code":40000} yields
     * 32767.
     */
    private static int readErrorCode(final JSONObject jsonObject, String key) {
        int errorCode;
        try {
            errorCode = jsonObject.getInt(key);
            if (errorCode == 0) {
                errorCode = 10000;
            }
            if (errorCode > 32767) {
                errorCode = 32767;
            }
        } catch (JSONException e) {
            errorCode = -302;
        }
        return errorCode;
    }
}
