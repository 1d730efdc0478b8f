package com.meituan.mars.android.libmain.provider;

import android.content.SharedPreferences;
import android.location.Location;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the location SDK's network channel (not in the tree): the requests the location
 * service sends to its servers, as the given retrofit requester implements them.
 */
public interface NetworkRequester {

    String sendGearsPlainRequest(byte[] data, String uuid, String clientName) throws IOException;

    String sendGearsGzippedRequest(byte[] gzipData, String uuid, String clientName) throws IOException;

    String reverseGeocode(Location location, int poiCount) throws IOException;

    InputStream getOfflineData(String token, int slotSize, String businessTypes, String userTypes,
                               SharedPreferences shareData) throws IOException;

    InputStream getOfflineUserData(String businessTypes, int slotCount, String userTypes, String ssid,
                                   SharedPreferences shareData) throws IOException;

    void uploadOfflineLog(byte[] data) throws IOException;

    String sendErrorLog(byte[] bytes) throws IOException;

    String sendErrorLogSecondary(byte[] bytes) throws IOException;

    String fetchConfigJson(String clientName, String channel, String platform, String uuid, String token)
            throws IOException;

    InputStream downloadMegrezJar(String sourceStr, String packageName, String hash) throws IOException;

    String reportCollectorRecord(byte[] bytes) throws IOException;

    String sendUserPlainRequest(byte[] data, SharedPreferences shareData) throws IOException;
}
