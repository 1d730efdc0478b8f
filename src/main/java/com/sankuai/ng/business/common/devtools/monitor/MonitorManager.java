/*
 * 开发者选项的监控浮窗（调试/测试包的首页按开关 nw_dev_preference_fd 显示）：在其他应用上层显示本进程的活动线程数与
 * 打开的文件句柄数，定时刷新（FdMonitor 同时记日志）。没有悬浮窗权限时先从最上层页面请求（请求码 2，结果回到首页，
 * 授权后首页调 onOverlayPermissionGranted 再显示）。
 */
package com.sankuai.ng.business.common.devtools.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;

public final class MonitorManager {

    private static final String TAG = "MonitorManager";

    /**
     * 请求悬浮窗权限的请求码（首页的 onActivityResult 按它处理）
     */
    public static final int REQUEST_CODE_OVERLAY = 2;

    /**
     * Overlay refresh period in ms, separate from the 10-second logging cycle of FdMonitor.
     */
    private static final long REFRESH_MILLIS = 2000;

    private static final MonitorManager INSTANCE = new MonitorManager();

    /**
     * Bound to the main looper, so view changes and the refresh loop run on the UI thread
     * whichever thread calls show.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set only after the overlay view has been added; isShowing and the refresh loop both depend
     * on it.
     */
    private TextView monitorView;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            // The loop posts itself again only while monitorView is set, so it ends once the view
            // is cleared.
            if (monitorView != null) {
                // The handle count reads -1 when /proc/self/fd cannot be read.
                monitorView.setText("线程 " + ProcessMonitor.getActiveThreadCount() + "  句柄 " + ProcessMonitor.getFdCount());
                handler.postDelayed(this, REFRESH_MILLIS);
            }
        }
    };

    private MonitorManager() {
    }

    public static MonitorManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return monitorView != null;
    }

    /**
     * 可在任意线程调用：有悬浮窗权限时显示浮窗，否则请求权限
     */
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Context context = AppContext.getContext();
                // Before Android M, overlay permission is granted at install, so the runtime check
                // is skipped there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                    requestOverlayPermission();
                } else {
                    addMonitorView(context);
                }
            }
        });
    }

    /**
     * Goes back through show, which checks the permission again; if it is still denied, the
     * settings screen is requested again.
     */
    public void onOverlayPermissionGranted() {
        show();
    }

    private void requestOverlayPermission() {
        // Starting the settings screen for a result needs a live Activity; with none, the request
        // is dropped and only a warning is logged.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.warn(TAG, "没有页面可请求悬浮窗权限");
            return;
        }
        // The package: URI opens the overlay setting of this app directly, not the list of all
        // apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY);
    }

    private void addMonitorView(Context context) {
        // Keeps a second overlay from being added when show runs twice, for example after a
        // permission grant.
        if (monitorView != null) {
            return;
        }
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        view.setPadding(8, 4, 8, 4);
        // Android O and later require TYPE_APPLICATION_OVERLAY and older versions use TYPE_PHONE;
        // the two flags let touches and key input pass through to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // END follows the layout direction, so in left-to-right layouts this is the top-right
        // corner.
        params.gravity = Gravity.TOP | Gravity.END;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
        monitorView = view;
        // File-handle logging starts together with the overlay.
        FdMonitor.getInstance().start();
        // Runs the first refresh at once; each run then schedules the next REFRESH_MILLIS later.
        handler.post(refresh);
    }
}
