/*
 * Reads a text asset from the application's assets through the Android context from PlatformUtils,
 * decodes it as UTF-8 and returns its lines joined into one string.
 */
package com.sankuai.erp.print.utils;

import android.content.Context;

import com.sankuai.erp.core.utils.StringUtils2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读Asset目录下文件
 *
 */
public class AssetReader {

    /**
     * 读取Asset目录下文件
     *
     * @param fileName 文件名
     * @return 文件内容，读取失败时返回已读到的内容
     */
    public static String readAsset(String fileName) {
        // An empty file name returns an empty string before the context is ever looked up.
        if (StringUtils2.isEmpty(fileName)) {
            return "";
        }

        Context appContext = PlatformUtils.getAndroidContext();
        if (appContext == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(appContext.getAssets().open(fileName), "UTF-8"));
            // do reading, usually loop until end of file reading
            String mLine;
            // readLine drops line terminators, so the lines are appended back to back: lines "a"
            // and "b" give "ab".
            while ((mLine = reader.readLine()) != null) {
                //process line
                result.append(mLine);
            }
        } catch (IOException e) {
            // On an I/O error the content read so far is still returned; an asset that cannot be
            // opened gives an empty string.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result.toString();
    }
}
