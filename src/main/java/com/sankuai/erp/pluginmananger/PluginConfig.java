/*
 * Loads the text of the asset file named plugin_config once and hands the same string to every
 * later caller. It also defines the JSON keys that PluginManager reads from that text. getConfig
 * guards the one-time read with a class lock and keeps the result in a static field. readAssetFile
 * does the reading and, on an error, returns whatever it had gathered.
 */
package com.sankuai.erp.pluginmananger;

import android.content.Context;

import com.sankuai.erp.platform.component.log.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 插件配置
 * <p>
 * <p>
 * 插件配置通过assets下的配置文件
 */

public class PluginConfig
{
    /**
     * Keys looked up in each object of the config's data array when PluginManager builds its
     * plugin list.
     */
    public static final String KEY_NAME = "name";

    public static final String KEY_NO = "no";

    public static final String KEY_CLSNAME = "clsname";

    public static final String KEY_ICON = "icon";

    public static final int PLUGIN_CODE = 101;

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_6 = 6;

    public static final int CODE_7 = 7;

    public static final int CODE_8 = 8;

    private static final String TAG_CONFIG = "PluginConfigFile";

    private static final String CONFIG_FILE_NAME = "plugin_config";

    /**
     * Stays null until the first getConfig. A failed read stores an empty string, which is
     * non-null, so the read is not retried.
     */
    private static String configCache = null;

    public static String getConfig(Context context)
    {
        if (configCache == null)
        {
            synchronized (PluginConfig.class)
            {
                // Checked again under the lock so that two threads which both saw null do not both
                // read the file.
                if (configCache == null)
                {
                    configCache = readAssetFile(CONFIG_FILE_NAME, context);
                }
            }
        }
        return configCache;
    }


    /**
     * Lines are joined without separators: a file holding {, "data":[] and } on three lines yields
     * {"data":[]}, which is still valid JSON. Errors such as a missing asset are logged, not
     * thrown.
     */
    public static String readAssetFile(String strAssetFileName, Context context)
    {

        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try
        {
            fIn = context.getResources().getAssets().open(strAssetFileName);
            isr = new InputStreamReader(fIn);
            input = new BufferedReader(isr);
            String line = "";
            while ((line = input.readLine()) != null)
            {
                returnString.append(line);
            }
        } catch (Exception e)
        {
            Logger.debug(TAG_CONFIG, e.getLocalizedMessage());
        } finally
        {
            // Runs whether or not reading failed; an error while closing is logged rather than
            // propagated.
            try
            {
                if (isr != null)
                {
                    isr.close();
                }
                if (fIn != null)
                {
                    fIn.close();
                }
                if (input != null)
                {
                    input.close();
                }
            } catch (Exception e2)
            {
                Logger.debug(TAG_CONFIG, e2.getLocalizedMessage());
            }
        }
        return returnString.toString();
    }


}
