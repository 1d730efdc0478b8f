/*
 * Reads a text file from the app's assets as UTF-8 and joins its lines with no separator. For
 * example, a file with the lines "ab" and "cd" yields "abcd".
 */
package com.sankuai.erp.print.utils;

import android.content.Context;

import com.sankuai.erp.core.utils.PrinterTextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetTextReader {


    /**
     * 读取 assets 中的文本文件, 各行直接拼接
     *
     * @param assetName 文本文件名称
     * @return 字符串.
     */
    public static String readAssetText(String assetName) {
        // An empty string is returned for an empty name or when no Android context can be
        // obtained.
        String result = "";
        if (PrinterTextUtils.isEmpty(assetName)) {
            return result;
        }
        Context context = PlatformUtils2.getAndroidContext();
        if (context == null) {
            return result;
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader rdr = null;
        try {
            rdr = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName), "UTF-8"));
            String line;
            while ((line = rdr.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, so the asset stream is released on both the normal
            // and the failing path.
            if (rdr != null) {
                try {
                    rdr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return sb.toString();
    }
}
