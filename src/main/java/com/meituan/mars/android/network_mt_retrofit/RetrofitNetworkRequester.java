/*
 * Implements the NetworkRequester calls over Retrofit service interfaces: the constructor builds
 * three Retrofit clients from one call factory and creates each service from the client for its
 * base URL, and every method then runs one blocking execute. A service whose client could not be
 * built stays null, and the methods that guard on it return null, an empty string or nothing.
 * Responses are accepted only when flagged successful and coded exactly 200; text results come
 * back as the body string, downloads as the open body source. The two offline downloads also add
 * the body length to a running byte total in the given SharedPreferences.
 */
package com.meituan.mars.android.network_mt_retrofit;

import android.content.SharedPreferences;
import android.location.Location;

import com.meituan.mars.android.libmain.log.Alog;
import com.meituan.mars.android.libmain.provider.NetworkRequester;
import com.meituan.mars.android.libmain.utils.LogUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.io.IOException;
import java.io.InputStream;

public class RetrofitNetworkRequester implements NetworkRequester {
    /**
     * Each service is created once in the constructor and stays null if its Retrofit client was
     * null; four come from the plain API client, naviInfoApi from the secure one and configApi
     * from the config one.
     */
    private ILocateApi locateApi;
    private INaviInfoApi naviInfoApi;
    private IGeocoderApi geocoderApi;
    private IOfflineApi offlineApi;
    private IConfigApi configApi;
    private IJarDownloadApi jarDownloadApi;

    public RetrofitNetworkRequester(RawCall.Factory factory) {

        // A null factory makes all three clients null, leaving every service field null.
        Retrofit apiRetrofit = RetrofitFactory.createApiRetrofit(factory);
        Retrofit apiSecureRetrofit = RetrofitFactory.createApiSecureRetrofit(factory);
        Retrofit configRetrofit = RetrofitFactory.createConfigRetrofit(factory);

        if (apiRetrofit != null) {
            locateApi = apiRetrofit.create(ILocateApi.class);
            geocoderApi = apiRetrofit.create(IGeocoderApi.class);
            offlineApi = apiRetrofit.create(IOfflineApi.class);
            jarDownloadApi = apiRetrofit.create(IJarDownloadApi.class);
        }
        if (configRetrofit != null) configApi = configRetrofit.create(IConfigApi.class);

        if (apiSecureRetrofit != null) naviInfoApi = apiSecureRetrofit.create(INaviInfoApi.class);
    }

    @Override
    public String sendGearsPlainRequest(byte[] data, String uuid, String clientName) throws IOException {
        String result = null;
        RequestBody reqBody = RequestBodyBuilder.build(data, "text/plain");
        Call<ResponseBody> call = locateApi.sendGearsRequestWithPlain(reqBody, uuid, clientName);
        Response<ResponseBody> response = call.execute();

        // An unsuccessful or null response yields null rather than an exception; only an exception
        // from execute propagates.
        if (response != null && response.isSuccessful()) {
            result = response.body().string();
        }
        return result;
    }

    @Override
    public String sendGearsGzippedRequest(byte[] gzipData, String uuid, String clientName) throws IOException {
        String result = null;
        // The bytes are sent as given with the same text/plain type as the plain request; nothing
        // here compresses them, and the result rules match sendGearsPlainRequest.
        RequestBody reqBody = RequestBodyBuilder.build(gzipData, "text/plain");
        Call<ResponseBody> call = locateApi.sendGearsRequestWithGzipped(reqBody, uuid, clientName);
        Response<ResponseBody> response = call.execute();
        if (response != null && response.isSuccessful()) {
            result = response.body().string();
        }
        return result;
    }

    @Override
    public String reverseGeocode(Location location, int poiCount) throws IOException {
        if (geocoderApi == null) return null;

        Call<ResponseBody> call = geocoderApi.send(location.getLatitude(), location.getLongitude(), poiCount);

        Response<ResponseBody> response;
        try {
            // Any Throwable from execute is rethrown as an IOException carrying only its message,
            // so callers see a single exception type; the original is not attached as the cause.
            response = call.execute();
        } catch (Throwable e) {
            throw new IOException(e.getMessage());
        }

        if (response == null || !response.isSuccessful()) {
            throw new IOException("response not success");
        }

        // Passing isSuccessful is not enough: any code other than 200 is still rejected here, and
        // the same two-step check recurs in the methods below.
        if (response.code() != 200) {
            throw new IOException("status is not 200");
        }

        return response.body().string();
    }

    @Override
    public InputStream getOfflineData(String token, int slotSize, String businessTypes, String userTypes, SharedPreferences shareData) throws IOException {

        if (offlineApi == null) return null;
        Call<ResponseBody> call = offlineApi.requestOfflineData(token, slotSize, businessTypes, userTypes);
        Response<ResponseBody> response;

        try {
            response = call.execute();
        } catch (Throwable e) {
            throw new IOException(e.getMessage());
        }

        if (response == null || !response.isSuccessful()) {
            throw new IOException("response not success");
        }

        if (response.code() != 200) {
            throw new IOException("status is not 200");
        }

        // Stamps lastDownTime and adds the body's content length to the stored DownloadedData
        // total, e.g. a stored 1000 plus a 500-byte body gives 1500. This happens before the
        // X-StatusCode check, so bodies rejected there are counted too.
        if (shareData != null) {
            long downloadedData = 0;
            downloadedData = response.body().contentLength();

            shareData.edit().putLong("lastDownTime", System.currentTimeMillis()).apply();
            downloadedData += shareData.getLong("DownloadedData", 0);
            shareData.edit().putLong("DownloadedData", downloadedData).apply();
        }

        // The server can signal failure in an X-StatusCode header while the HTTP status is 200;
        // any value other than "200" closes the body and returns null, e.g. HTTP 200 with
        // X-StatusCode 500 yields null.
        for (Header header : response.headers()) {
            if ("X-StatusCode".equals(header.getName())) {
                String statusCode = header.getValue();
                if (!"200".equals(statusCode)) {
                    LogUtils.d("getOfflineData X-StatusCode: " + statusCode);
                    response.body().source().close();
                    return null;
                }
            }
        }
        // The open body source is handed back unread; the caller owns it and must close it.
        return response.body().source();
    }

    /**
     * 请求离线用户数据
     */
    @Override
    public InputStream getOfflineUserData(String businessTypes, int slotCount, String userTypes, String ssid, SharedPreferences shareData) throws IOException {
        if (offlineApi == null) return null;
        // Same flow as getOfflineData but with the user-data request, whose last argument is fixed
        // to true; the success checks, byte accounting and X-StatusCode handling match.
        Call<ResponseBody> call = offlineApi.requestOfflineUserData(businessTypes, slotCount, userTypes, ssid, true);
        Response<ResponseBody> response;

        try {
            response = call.execute();
        } catch (Throwable e) {
            throw new IOException(e.getMessage());
        }

        if (response == null || !response.isSuccessful()) {
            throw new IOException("response not success");
        }

        if (response.code() != 200) {
            throw new IOException("status is not 200");
        }

        Alog.w("offlineUser", "deviceid " + userTypes + " download success");
        if (shareData != null) {
            long downloadedData = 0;
            downloadedData = response.body().contentLength();

            shareData.edit().putLong("lastDownTime", System.currentTimeMillis()).apply();
            downloadedData += shareData.getLong("DownloadedData", 0);
            shareData.edit().putLong("DownloadedData", downloadedData).apply();
        }

        for (Header header : response.headers()) {
            if ("X-StatusCode".equals(header.getName())) {
                String statusCode = header.getValue();
                if (!"200".equals(statusCode)) {
                    LogUtils.d("getOfflineUserData X-StatusCode: " + statusCode);
                    response.body().source().close();
                    return null;
                }
            }
        }
        return response.body().source();
    }

    @Override
    public void uploadOfflineLog(byte[] data) throws IOException {
        // Without the offline service the upload is skipped silently; otherwise a failed or
        // non-200 response throws, and a successful body is not read.
        if (offlineApi == null) return;
        RequestBody reqBody = RequestBodyBuilder.build(data, "text/plain");
        Call<ResponseBody> call = offlineApi.uploadOfflineLog(reqBody);

        Response<ResponseBody> response;
        try {
            response = call.execute();
        } catch (Throwable e) {
            throw new IOException(e.getMessage());
        }

        if (response == null || !response.isSuccessful()) {
            throw new IOException("response not success");
        }

        if (response.code() != 200) {
            throw new IOException("status is not 200");
        }
    }

    @Override
    public String sendErrorLog(byte[] bytes) throws IOException {
        String result = null;
        RequestBody reqBody = RequestBodyBuilder.build(bytes, "text/plain");
        // Error logs go through locateApi; a failed or non-200 response throws instead of
        // returning null, unlike the gears requests.
        Call<ResponseBody> call = locateApi.send2ErrorLog(reqBody);
        Response<ResponseBody> response = call.execute();

        if (response == null || !response.isSuccessful()) {
            throw new IOException("response not success");
        }
        if (response.code() != 200) {
            throw new IOException("status is not 200");
        } else {
            result = response.body().string();
        }
        return result;
    }

    @Override
    public String sendErrorLogSecondary(byte[] bytes) throws IOException {
        String result = null;
        RequestBody reqBody = RequestBodyBuilder.build(bytes, "text/plain");
        // Sends through the same send2ErrorLog endpoint and applies the same checks as
        // sendErrorLog, so the two methods behave alike.
        Call<ResponseBody> call = locateApi.send2ErrorLog(reqBody);
        Response<ResponseBody> response = call.execute();

        if (response == null || !response.isSuccessful()) {
            throw new IOException("response not success");
        }
        if (response.code() != 200) {
            throw new IOException("status is not 200");
        } else {
            result = response.body().string();
        }
        return result;
    }

    @Override
    public String fetchConfigJson(String clientName, String channel, String platform, String uuid, String token) throws IOException {
        // Starts as the empty string, so a missing config service or an unsuccessful response
        // returns "" rather than null; only a successful response whose code is not 200 throws.
        String result = "";
        if (configApi == null) return result;
        Call<ResponseBody> call = configApi.getConfigJson(clientName, channel, platform, uuid, token);
        Response<ResponseBody> response = call.execute();
        if (response != null && response.isSuccessful()) {
            if (response.code() != 200) {
                throw new IOException("status is not 200");
            } else {
                result = response.body().string();
            }
        }
        return result;
    }

    @Override
    public InputStream downloadMegrezJar(String sourceStr, String packageName, String hash) throws IOException {
        InputStream result = null;
        if (jarDownloadApi == null) return null;
        Call<ResponseBody> call = jarDownloadApi.downloadMegrezJar(sourceStr, packageName, hash);
        Response<ResponseBody> response = call.execute();
        // An unsuccessful response returns null, while a successful non-200 one throws; on success
        // the unread body source goes to the caller, who must close it.
        if (response != null && response.isSuccessful()) {
            if (response.code() != 200) {
                throw new IOException("status is not 200");
            } else {
                result = response.body().source();
            }
        }
        return result;
    }

    @Override
    public String reportCollectorRecord(byte[] bytes) throws IOException {
        String result = null;
        RequestBody reqBody = RequestBodyBuilder.build(bytes, "text/plain");
        // Same strict checks as sendErrorLog: anything but a successful 200 throws, otherwise the
        // body text is returned.
        Call<ResponseBody> call = locateApi.reportCollectorrecord(reqBody);
        Response<ResponseBody> response = call.execute();

        if (response == null || !response.isSuccessful()) {
            throw new IOException("response not success");
        }
        if (response.code() != 200) {
            throw new IOException("status is not 200");
        } else {
            result = response.body().string();
        }
        return result;
    }

    @Override
    public String sendUserPlainRequest(byte[] data, SharedPreferences shareData) throws IOException {
        RequestBody reqBody = RequestBodyBuilder.build(data, "text/plain");
        // The uuid is read from the given preferences and falls back to "defaultUserId" when
        // absent; the request goes to the secure API client's service.
        Call<ResponseBody> call = naviInfoApi.sendWithPlain(shareData.getString("uuid", "defaultUserId"), reqBody);
        Response<ResponseBody> response = call.execute();
        if (response == null || !response.isSuccessful()) {
            throw new IOException("response not success");
        }
        if (response.code() != 200) {
            throw new IOException("status is not 200");
        }
        return response.body().string();
    }
}
