/*
 * Hides the status and navigation bars of a window and keeps them hidden. hideSystemUI applies the
 * sticky immersive flags through setSystemUiFlags. It then installs a decor-view listener that
 * reapplies the flags whenever system UI visibility changes. Below Android N it also wraps the
 * window callback, so regaining focus reapplies the flags after a short delay. Every reapplication
 * goes through setSystemUiFlags, which adds the stable, hide-navigation and fullscreen layout
 * flags to whatever flags it is given.
 */
package com.sankuai.ng.common.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.sankuai.ng.common.log.AppLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 沉浸式属性设置工具
 */
public class ImmersiveUtils {

    /**
     * 沉浸式标记
     */
    public static final String TAG = "IMMERSIVE";

    /**
     * 隐藏导航栏，状态栏
     */
    public static final int HIDE_NAVIGATION_FULLSCREEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

    /**
     * 隐藏属性（无法交互）
     */
    public static final int IMMERSIVE_FLAGS = HIDE_NAVIGATION_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
    /**
     * 隐藏属性（可交互）
     */
    public static final int IMMERSIVE_STICKY_FLAGS = HIDE_NAVIGATION_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Bound to the main looper, so the delayed reapplication posted from the callback proxy runs
     * on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 窗口隐藏导航栏，状态栏
     */
    public static void hideSystemUI(final Window window) {
        AppLog.debug(TAG, "hideSystemUI window " + (window != null ? window.toString() : "null"));
        // The flags are applied first, then the listener is installed, then the compat hook. Each
        // step checks for a null window itself, so a null window only produces the log line above.
        setSystemUiFlags(IMMERSIVE_STICKY_FLAGS, window);
        keepImmersiveOnVisibilityChange(IMMERSIVE_STICKY_FLAGS, window);
        applyCompatImmersive(window);
    }

    /**
     * 版本低于android n时使用HOOK的方式为代理window添加属性
     */
    private static void applyCompatImmersive(final Window window) {
        // Below N, the window callback is wrapped in a dynamic proxy that implements
        // Window.Callback. If wrapping fails, the error is logged and the original callback stays
        // in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (window != null && window.getCallback() != null) {
                try {
                    final Window.Callback callback = window.getCallback();
                    // The proxy implements only Window.Callback, so the window holds an object of
                    // that interface and not of the original callback's concrete class.
                    window.setCallback((Window.Callback) Proxy.newProxyInstance(callback.getClass().getClassLoader(), new Class<?>[]{Window.Callback.class}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            // Only onWindowFocusChanged is inspected, and every call, including
                            // that one, is still forwarded to the original callback below. On
                            // gaining focus the flags are set again 50 ms later, not inside the
                            // callback itself.
                            if (method.getName().equals("onWindowFocusChanged")) {
                                if (args != null) {
                                    boolean focus = (boolean) args[0];
                                    AppLog.debug(TAG, "compatImmersiveBelowN window " + window.toString() + "focus changed " + focus);
                                    if (focus) {
                                        mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                setSystemUiFlags(IMMERSIVE_STICKY_FLAGS, window);
                                            }
                                        }, 50);
                                    }
                                }
                            }
                            // Forwarding uses reflection on the saved original, so the original's
                            // behavior and return value are kept for every method.
                            return method.invoke(callback, args);
                        }
                    }));
                } catch (Exception e) {
                    Log.d(TAG, e.toString());
                }
            }
        }
    }

    /**
     * 窗口设置属性
     */
    public static void setSystemUiFlags(int flags, Window window) {
        if (window != null && window.getDecorView() != null) {
            // The three layout flags are always added on top of the given flags, so content is
            // laid out behind the bars whether they are shown or hidden.
            window.getDecorView().setSystemUiVisibility(flags
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 为窗口添加系统UI可见性变化监听
     */
    public static void keepImmersiveOnVisibilityChange(final int visibilityFlags, final Window window) {
        if (window != null && window.getDecorView() != null) {
            // A view holds one such listener, so this replaces any listener set earlier on the
            // same decor view. The new one reapplies visibilityFlags on every change, for example
            // when a swipe briefly brings the bars back.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    AppLog.debug(TAG, "onSystemUiVisibilityChange window --> " + window.toString() + " visibility -->" + visibility);
                    setSystemUiFlags(visibilityFlags, window);
                }
            });
        }
    }

}
