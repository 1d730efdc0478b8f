/*
 * Shows a draggable overlay window with this process's open file descriptor count and thread
 * count, and refreshes them on a timer. getInstance hands out one shared instance. Its constructor
 * creates the SafeHandler whose callback, MonitorMessageCallback, routes each message back into
 * onMessage. showWhenPermitted or showWindow builds the window and schedules the first refresh.
 * Each refresh then reschedules itself until hideWindow removes the pending message. refreshStats
 * writes into views that only createFloatWindow assigns, so the refresh loop depends on showWindow
 * having run first.
 */
package com.sankuai.erp.waiter.ng.monitor;

import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.util.SafeHandler;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.singleton.Singleton2;
import com.sankuai.erp.waiter.ng.widget.FloatWindow;
import com.sankuai.erp.waiter.ng.widget.ProcessInfoUtils;

public final class FloatMonitor {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The single message code used both to schedule and to cancel the refresh loop; hideWindow
     * removes messages by this value.
     */
    private static final int MSG_REFRESH = 0;

    /**
     * getInstance returns whatever instanceHolder.get yields, and the holder's createInstance
     * constructs a plain FloatMonitor.
     */
    private static Singleton2<FloatMonitor> instanceHolder;

    private FloatWindow floatWindow;
    private TextView fdCountView;
    private TextView threadCountView;

    private SafeHandler messageTimer;

    static {
        // When a redirect is reported, the static setup is dispatched through patchRedirect
        // instead, and instanceHolder is not assigned here.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            instanceHolder = new Singleton2<FloatMonitor>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public FloatMonitor createInstance() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], FloatMonitor.class)) {
                        return (FloatMonitor) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], FloatMonitor.class);
                    }
                    return new FloatMonitor();
                }
            };
        }
    }

    public FloatMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        initHandler();
    }

    public static FloatMonitor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], FloatMonitor.class)) {
            return (FloatMonitor) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], FloatMonitor.class);
        }
        return instanceHolder.get();
    }

    private void createFloatWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // A fresh view is inflated with a null parent on every call, and both counter fields are
        // repointed at it, so refreshStats writes into the newest window's view.
        View monitorView = LayoutInflater.from(AppUtils.getApplication()).inflate(R.layout.nw_service_monitor_view, null);
        fdCountView = monitorView.findViewById(R.id.nw_tv_fdcount);
        threadCountView = monitorView.findViewById(R.id.nw_tv_threadcount);

        // The previous window is hidden before it is replaced, so calling showWindow again does
        // not leave the old overlay visible.
        if (floatWindow != null) {
            floatWindow.hide();
            floatWindow = null;
        }
        floatWindow = new FloatWindow.FloatWindowBuilder(AppUtils.getApplication(), monitorView)
                .setSnapEdge(false)
                .setFocusable(false)
                .setDraggable(true)
                .build();
    }

    private void initHandler() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // Messages posted to messageTimer reach MonitorMessageCallback, which forwards them to
            // onMessage.
            messageTimer = new SafeHandler(new MonitorMessageCallback(this)) {
                public static ChangeQuickRedirect patchRedirect;
            };
        }
    }

    /**
     * Returns true for every message, so the Handler treats each one as handled. Codes other than
     * MSG_REFRESH are consumed without any action.
     */
    public final boolean onMessage(Message msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Message.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "", new Class[]{Message.class}, Boolean.TYPE);
        }
        if (msg.what == MSG_REFRESH) {
            // Update the counters and schedule the next refresh.
            refreshStats();
            messageTimer.sendEmptyMessageDelayed(MSG_REFRESH, 5000);
        }

        return true;
    }

    private void refreshStats() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Concatenating with the empty string turns the int into text. The descriptor view shows
        // the bare number, while the thread view gets a "thread:" prefix.
        fdCountView.setText("" + ProcessInfoUtils.getOpenFdCount());
        threadCountView.setText("thread:" + ProcessInfoUtils.getThreadCount());
    }

    public void showWhenPermitted() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Overlay permission is checked at runtime only from API 23 (M); earlier versions show the
        // window directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(AppUtils.getApplication())) {
                // Nothing is shown on this path. The request uses code 2 from the top activity,
                // and the window appears only if showWindow or showWhenPermitted runs again later.
                FloatWindow.requestOverlayPermission(AppUtils.getTopActivity(), 2);
            } else {
                showWindow();
            }
        } else {
            showWindow();
        }
    }

    public void showWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        createFloatWindow();
        floatWindow.show();

        // The first refresh comes 2000 ms after showing, and onMessage then repeats every 5000 ms,
        // so the counters update at 2 s, 7 s, 12 s and so on while the window is up.
        messageTimer.sendEmptyMessageDelayed(MSG_REFRESH, 2000);
    }

    public boolean isWindowShowing() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Boolean.TYPE);
        }
        // floatWindow is null until the first showWindow. hideWindow keeps the instance, so after
        // hiding this reports the FloatWindow's own showing state.
        if (floatWindow != null) {
            return floatWindow.isShowing();
        }
        return false;
    }

    public void hideWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // The pending refresh is cancelled before hiding, so no update runs afterwards. This works
        // even before any show, because messageTimer exists from construction and floatWindow is
        // null-checked.
        messageTimer.removeMessages(MSG_REFRESH);
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }
}
