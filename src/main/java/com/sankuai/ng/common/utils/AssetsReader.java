/*
 * Reads a named file from the app's assets as UTF-8 text and returns it as one string.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;

import com.sankuai.ng.common.log.AppLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 功能描述：读取assets目录下的文件
 *
 */
public class AssetsReader {

    public static String readAssetAsString(Context context, String assetName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(assetName), "UTF-8"));
            String line;
            // Line breaks are dropped when joining, so a file holding "a", newline, "b" comes back
            // as "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On failure the warning is logged and whatever was read so far is returned, which is
            // empty if the asset could not be opened.
            AppLog.warn("AssetsUtils", "assetsToString::", e);
        } finally {
            // reader stays null when opening fails, so only an opened reader is closed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    AppLog.warn("AssetsUtils", "assetsToString::", e);
                }
            }
        }
        return sb.toString();
    }
}
