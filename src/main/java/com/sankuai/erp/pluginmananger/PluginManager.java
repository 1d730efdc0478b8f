/*
 * A single shared manager maps plugin numbers to listeners and delivers events to them on the main
 * thread. The first getInstance call builds it: the constructor reads PluginConfig's JSON and
 * turns each object in its data array into a PluginInfo. getListener returns a registered listener
 * or creates one by reflection from the configured class name. dispatchEvent looks up the listener
 * only when its posted task runs. The plugin list and listener map are static, and their writes
 * lock on TAG.
 */
package com.sankuai.erp.pluginmananger;

import android.content.Context;
import android.os.Handler;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 多Fragment插件管理器
 * <p>
 */
public class PluginManager
{

    private static final String TAG = "PluginManager";

    private static PluginManager instance = null;

    private static List<PluginInfo> plugins = new ArrayList<PluginInfo>(5);

    /**
     * Holds one weak reference per plugin number, and a later put replaces the earlier one. A
     * listener that nothing else holds strongly can be collected. getListener then recreates it,
     * while dispatchEvent drops the event.
     */
    private static Map<Integer, WeakReference<PluginListener>> listeners = new HashMap<Integer, WeakReference<PluginListener>>();

    private Handler mainHandler = null;

    private PluginManager()
    {
        JSONObject obj = null;
        try
        {
            Context context = BaseApplication.a().getApplicationContext();
            // Created before the config is parsed, so a JSON error still leaves event dispatch
            // working.
            mainHandler = new Handler(BaseApplication.a().getMainLooper());
            // An empty config string makes the JSONObject constructor throw. obj then stays null
            // and the plugin list stays empty.
            obj = new JSONObject(PluginConfig.getConfig(context));
        } catch (Exception e)
        {
            Logger.print(TAG, " config json parser error " + e.getLocalizedMessage());
        }

        if (obj != null)
        {
            // A failure on any entry ends the loop, and entries added before it remain in the
            // list.
            try
            {
                JSONArray array = obj.optJSONArray("data");
                for (int i = 0; i < array.length(); i++)
                {
                    JSONObject item = array.getJSONObject(i);
                    if (item != null)
                    {
                        String name = item.optString(PluginConfig.KEY_NAME);
                        String icon = item.optString(PluginConfig.KEY_ICON);
                        String clsName = item.optString(PluginConfig.KEY_CLSNAME);
                        // optInt gives 0 when "no" is missing. getListener ignores numbers below
                        // 1, so such an entry is never found.
                        int pNo = item.optInt(PluginConfig.KEY_NO);
                        plugins.add(new PluginInfo(pNo, name, icon, clsName));
                    }
                }
            } catch (Exception e)
            {
                Logger.print(TAG, " config array parser error " + e.getLocalizedMessage());
            }
        }

    }

    public static PluginManager getInstance()
    {
        if (instance == null)
        {
            synchronized (TAG)
            {
                if (instance == null)
                {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    public void release()
    {
    }


    /**
     * 获取插件监听器
     */
    public PluginListener getListener(int pluginNo)
    {
        PluginListener obj = null;
        // Numbers of 0 or less return null without any lookup.
        if (pluginNo > 0)
        {
            WeakReference<PluginListener> wkPlugin = listeners.get(pluginNo);
            if (wkPlugin != null)
            {
                obj = wkPlugin.get();
            }
            if (obj == null)
            {
                for (PluginInfo info : getPlugins())
                {
                    if (pluginNo == info.getPluginNo())
                    {
                        synchronized (TAG)
                        {
                            try
                            {
                                // The class needs a no-argument constructor and must implement
                                // PluginListener. Otherwise the exception, including a failed
                                // cast, is logged and null is returned. The new object is held
                                // only weakly here, so the caller must keep it.
                                obj = (PluginListener) Class.forName(info.getClassName()).newInstance();
                                listeners.put(info.getPluginNo(), new WeakReference<PluginListener>(obj));
                            } catch (Exception e)
                            {
                                Logger.print(TAG, e.getLocalizedMessage());
                            }
                        }
                        // Stops at the first matching entry, so with duplicate numbers the
                        // earliest config entry wins.
                        break;
                    }
                }
            }
        }
        return obj;
    }


    public void registerListener(int pluginNo, PluginListener listener)
    {
        synchronized (TAG)
        {
            listeners.put(pluginNo, new WeakReference<PluginListener>(listener));
        }
    }

    private List<PluginInfo> getPlugins()
    {
        return plugins;
    }


    /**
     * 插件管理器统一分发所有的事件
     * <p>
     * 主线程分发
     */
    public void dispatchEvent(final PluginEvent event)
    {
        // The listener is looked up when the task runs, not now. One registered after this call
        // but before the task runs still gets the event, on the main thread whatever the calling
        // thread.
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                int pluginNo = event.getPluginNo();
                WeakReference<PluginListener> listener = listeners.get(pluginNo);
                PluginListener obj = listener != null ? listener.get() : null;
                if (obj != null)
                {
                    obj.onPluginEvent(event);
                } else
                {
                    // The event is not kept for later delivery.
                    Logger.print(TAG, "the fragment no " + event.getPluginNo() + " releated fragment not initialized");
                }
            }
        });
    }
}
