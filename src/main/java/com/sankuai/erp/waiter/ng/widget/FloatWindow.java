/*
 * Shows a content view as a floating overlay window through WindowManager, optionally draggable
 * and snapping to the nearer side of the screen. FloatWindowBuilder collects the options, and
 * build() hands them to the FloatWindow constructor. The constructor gets the WindowManager and
 * display metrics, fills the LayoutParams and wraps the content in a FloatView. show() and hide()
 * add and remove that FloatView, and show() is gated by the overlay permission that the static
 * helpers check or ask the user for. While a drag is under way, FloatView records where the press
 * began and DragTouchListener turns raw pointer positions into new layoutParams.x/y, sharing that
 * state through fields on the outer window. Every method first passes through a PatchProxy check
 * that can route the call elsewhere.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.lang.reflect.Method;

/**
 * 悬浮窗口
 */
public class FloatWindow {
    /**
     * Redirect object consulted by PatchProxy.isSupport at the top of each method. When isSupport
     * returns true, the call is served by PatchProxy.accessDispatch with the same arguments and
     * the normal method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TOUCH_SLOP = 5;
    /**
     * Set only after windowManager.addView succeeds in show() and cleared in hide(). isShowing()
     * relies on it, so show() cannot add the same view twice and hide() cannot remove a view that
     * was never added.
     */
    private boolean attached;
    private boolean snapEdge;
    /**
     * Last pointer position in screen pixels, rewritten on every touch event before it is
     * dispatched. The Y value has the status bar height already subtracted.
     */
    private float rawY;
    private float rawX;
    /**
     * Pointer position inside the float view at the moment of the press, written by
     * FloatView.onInterceptTouchEvent and subtracted in onActionMove. Because of this, the window
     * keeps the same point under the finger instead of jumping its corner to the pointer.
     */
    private float downX;
    private float downY;
    private Context context;
    /**
     * Filled once in initWindowManager and not refreshed afterwards. snapToEdge reads its
     * widthPixels as the screen width.
     */
    private DisplayMetrics displayMetrics;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private int width;
    private int height;
    private boolean focusable;
    private View contentView;
    private FloatWindow.FloatView floatView;
    private boolean draggable;
    private int offsetX;
    private int offsetY;
    private float alpha;

    /**
     * Copies every builder option before running the init steps, and the order of those steps
     * matters. initFloatView builds a FloatView whose constructor reads contentView, so
     * contentView must already be assigned. The drag listener attached there later relies on
     * windowManager and layoutParams, which the two earlier steps set up.
     */
    public FloatWindow(FloatWindow.FloatWindowBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "2806ae964ed7dcdfe68efcb4d0c8bcfa", 4611686018427387904L, new Class[]{FloatWindow.FloatWindowBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "2806ae964ed7dcdfe68efcb4d0c8bcfa", new Class[]{FloatWindow.FloatWindowBuilder.class}, Void.TYPE);
        } else {
            this.context = FloatWindow.FloatWindowBuilder.getContext(builder);
            this.snapEdge = FloatWindow.FloatWindowBuilder.isSnapEdge(builder);
            this.focusable = FloatWindow.FloatWindowBuilder.isFocusable(builder);
            this.contentView = FloatWindow.FloatWindowBuilder.getContentView(builder);
            this.draggable = FloatWindow.FloatWindowBuilder.isDraggable(builder);
            this.offsetX = FloatWindow.FloatWindowBuilder.getOffsetX(builder);
            this.offsetY = FloatWindow.FloatWindowBuilder.getOffsetY(builder);
            this.alpha = FloatWindow.FloatWindowBuilder.getAlpha(builder);
            this.height = FloatWindow.FloatWindowBuilder.getHeight(builder);
            this.width = FloatWindow.FloatWindowBuilder.getWidth(builder);
            this.initWindowManager();
            this.initLayoutParams();
            this.initFloatView();
        }
    }

    private void initWindowManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19b28dbc3df09d227d98a894b6255f3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19b28dbc3df09d227d98a894b6255f3a", new Class[0], Void.TYPE);
        } else {
            // Looks up the WindowManager by its service name and fills the display metrics a
            // single time. Later display changes are not picked up here.
            this.windowManager = (WindowManager) this.context.getSystemService("window");
            this.displayMetrics = new DisplayMetrics();
            this.windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void initFloatView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee8b82ca2b9caa2e1dcf758064cec060", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee8b82ca2b9caa2e1dcf758064cec060", new Class[0], Void.TYPE);
        } else {
            // Creating the FloatView also moves contentView into it. The drag listener is attached
            // only when draggable was set, so a non-draggable window still records press offsets
            // but never moves.
            this.floatView = new FloatWindow.FloatView(this.context);
            if (this.draggable) {
                this.floatView.setOnTouchListener(new DragTouchListener());
            }

        }
    }

    private void initLayoutParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d1e020d82b858df8412da254f3022aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d1e020d82b858df8412da254f3022aa", new Class[0], Void.TYPE);
        } else {
            this.layoutParams = new WindowManager.LayoutParams();
            // Starts from a fixed flag set. When focusable is set, the masks -33 and -9 clear the
            // bits of value 32 and 8, and every other flag is kept as it was.
            this.layoutParams.flags = 262184;
            if (this.focusable) {
                this.layoutParams.flags &= -33;
                this.layoutParams.flags &= -9;
            }
            // Both sizes start at -2, and any builder value other than -2 becomes -1. For example,
            // setHeight(300) yields layoutParams.height == -1, so a pixel size given to the
            // builder is never carried into the window.
            this.layoutParams.height = -2;
            this.layoutParams.width = -2;
            if (this.height != -2) {
                this.layoutParams.height = -1;
            }

            if (this.width != -2) {
                this.layoutParams.width = -1;
            }

            // The gravity constant anchors x/y to a corner, so the offsets set below and the
            // positions written by moveTo are absolute coordinates from that corner.
            this.layoutParams.gravity = 8388659;
            this.layoutParams.format = 1;
            // The overlay window type is picked by SDK level: 2038 on API 26 and above, and 2003
            // below that.
            if (Build.VERSION.SDK_INT >= 26) {
                this.layoutParams.type = 2038;
            } else {
                this.layoutParams.type = 2003;
            }

            // No dimming behind the window. The builder alpha, 1.0 by default, applies to the
            // whole window, and the builder offsets become the initial position.
            this.layoutParams.dimAmount = 0.0F;
            this.layoutParams.alpha = this.alpha;
            this.layoutParams.x = this.offsetX;
            this.layoutParams.y = this.offsetY;
        }
    }

    /**
     * On API 23 and above, opens the system screen where the user grants overlay permission for
     * this package. Returning true only means the screen was started, not that permission was
     * granted. Older versions fall back to the app details screen. Any exception from starting the
     * activity is logged and reported as false.
     */
    public static boolean requestOverlayPermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, "08d28524023b03c1d75084fe7bec869b", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, (Object)null, changeQuickRedirect, true, "08d28524023b03c1d75084fe7bec869b", new Class[]{Context.class}, Boolean.TYPE);
        } else {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    context.startActivity((new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()))));
                    return true;
                } else {
                    return openAppSettings(context);
                }
            } catch (Exception e) {
                LoganLogger.logException(e);
                return false;
            }
        }
    }

    /**
     * Same as the Context variant, but starts the screen for a result, so the caller's
     * onActivityResult receives requestCode and can then call checkOverlayPermission. On older
     * versions the app details screen is started with the same request code.
     */
    public static boolean requestOverlayPermission(Activity activity, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, requestCode}, (Object)null, changeQuickRedirect, true, "fc98fc59e19f1258bd5d7bb6c2c0dd2d", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity, requestCode}, (Object)null, changeQuickRedirect, true, "fc98fc59e19f1258bd5d7bb6c2c0dd2d", new Class[]{Activity.class, Integer.TYPE}, Boolean.TYPE);
        } else {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.startActivityForResult((new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()))), requestCode);
                    return true;
                } else {
                    return openAppSettings(activity, requestCode);
                }
            } catch (Exception e) {
                LoganLogger.logException(e);
                return false;
            }
        }
    }

    /**
     * Opens this package's system app details page. Returns true once the intent is started and
     * false, after logging, if starting it throws.
     */
    public static boolean openAppSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, "1346f78a726e57eaa93ccd1740fd09d5", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, (Object)null, changeQuickRedirect, true, "1346f78a726e57eaa93ccd1740fd09d5", new Class[]{Context.class}, Boolean.TYPE);
        } else {
            try {
                Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                data.setData(Uri.fromParts("package", context.getPackageName(), (String)null));
                context.startActivity(data);
                return true;
            } catch (Exception e) {
                LoganLogger.logException(e);
                return false;
            }
        }
    }

    /**
     * Activity variant that starts the details page for a result carrying requestCode. Failures
     * are logged and give false.
     */
    public static boolean openAppSettings(Activity activity, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, requestCode}, (Object)null, changeQuickRedirect, true, "064895eb0c497e36c553be6385f5330f", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity, requestCode}, (Object)null, changeQuickRedirect, true, "064895eb0c497e36c553be6385f5330f", new Class[]{Activity.class, Integer.TYPE}, Boolean.TYPE);
        } else {
            try {
                Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                data.setData(Uri.fromParts("package", activity.getPackageName(), (String)null));
                activity.startActivityForResult(data, requestCode);
                return true;
            } catch (Exception e) {
                LoganLogger.logException(e);
                return false;
            }
        }
    }

    /**
     * On API 23 and above the answer comes straight from Settings.canDrawOverlays. Below that, it
     * calls checkOp on the app-ops service by reflection with op 24, the calling uid and the
     * package name, and treats only a result of 0 as permitted. A missing service, a reflection
     * failure or any other exception makes it return false, after logging in the exception case.
     */
    public static boolean checkOverlayPermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, "0a7c76367ef67085656a892877b43014", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, (Object)null, changeQuickRedirect, true, "0a7c76367ef67085656a892877b43014", new Class[]{Context.class}, Boolean.TYPE);
        } else if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else {
            try {
                Object e = context.getSystemService("appops");
                if (e == null) {
                    return false;
                } else {
                    Method method = e.getClass().getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                    if (method == null) {
                        return false;
                    } else {
                        Integer result = (Integer)method.invoke(e, new Object[]{24, Binder.getCallingUid(), context.getPackageName()});
                        return result == 0;
                    }
                }
            } catch (Exception ex) {
                LoganLogger.logException(ex);
                return false;
            }
        }
    }

    /**
     * Does nothing when overlay permission is missing, and gives no callback or return value to
     * say so. The content view is re-added only when it has no parent, which happens after hide()
     * detached it. Calling show() while the window is already showing is ignored.
     */
    @SuppressLint({"NewApi"})
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7b6bb13de01a1fc358632227d43b08f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7b6bb13de01a1fc358632227d43b08f", new Class[0], Void.TYPE);
        } else if (FloatWindow.checkOverlayPermission(this.context)) {
            if (!this.isShowing()) {
                if (this.contentView.getParent() == null) {
                    this.floatView.addView(this.contentView);
                }
                this.windowManager.addView(this.floatView, this.layoutParams);
                this.attached = true;
            }

        }
    }

    /**
     * True only when the float view exists, is VISIBLE and has been added by show(). A window made
     * invisible some other way counts as not showing, so hide() would leave it in the
     * WindowManager.
     */
    public boolean isShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "232bc45ca14db3714b954ce6849fbd70", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "232bc45ca14db3714b954ce6849fbd70", new Class[0], Boolean.TYPE);
        } else {
            return this.floatView != null && this.floatView.getVisibility() == View.VISIBLE ? this.attached : false;
        }
    }

    /**
     * Detaches the content view from the float view before removing the window. show() then sees a
     * parentless content view and puts it back. Calling hide() when not showing is a no-op.
     */
    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c50323774c9fbd8eb400f9be41388e64", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c50323774c9fbd8eb400f9be41388e64", new Class[0], Void.TYPE);
        } else {
            if (this.isShowing()) {
                this.floatView.removeView(this.contentView);
                this.windowManager.removeView(this.floatView);
                this.attached = false;
            }

        }
    }

    /**
     * Reads the platform dimension resource named status_bar_height. Returns 0 when the identifier
     * is not found, so the touch Y offset then falls back to plain screen coordinates.
     */
    private int getStatusBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fcf2ce91d27382162b604681f66ca9de", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fcf2ce91d27382162b604681f66ca9de", new Class[]{Context.class}, Integer.TYPE);
        } else {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
        }
    }

    /**
     * Static accessors and setters for private state, used by the inner listener and view classes.
     * Each setter returns the value it just assigned.
     */
    public static boolean isSnapEdge(FloatWindow window) {
        return window.snapEdge;
    }

    public static float getRawX(FloatWindow window) {
        return window.rawX;
    }

    public static float getDownX(FloatWindow window) {
        return window.downX;
    }

    public static DisplayMetrics getDisplayMetrics(FloatWindow window) {
        return window.displayMetrics;
    }

    public static FloatWindow.FloatView getFloatView(FloatWindow window) {
        return window.floatView;
    }

    public static WindowManager.LayoutParams getLayoutParams(FloatWindow window) {
        return window.layoutParams;
    }

    public static float setRawX(FloatWindow window, float value) {
        return window.rawX = value;
    }

    public static float getRawY(FloatWindow window) {
        return window.rawY;
    }

    public static float setDownX(FloatWindow window, float value) {
        return window.downX = value;
    }

    public static float setRawY(FloatWindow window, float value) {
        return window.rawY = value;
    }

    /**
     * Delegates to the private getStatusBarHeight, so the resource is looked up again on every
     * touch event.
     */
    public static int statusBarHeightOf(FloatWindow window, Context context) {
        return window.getStatusBarHeight(context);
    }

    public static WindowManager getWindowManager(FloatWindow window) {
        return window.windowManager;
    }

    public static float getDownY(FloatWindow window) {
        return window.downY;
    }

    public static Context getContext(FloatWindow window) {
        return window.context;
    }

    public static View getContentView(FloatWindow window) {
        return window.contentView;
    }

    public static float setDownY(FloatWindow window, float value) {
        return window.downY = value;
    }

    /**
     * Collects options for a FloatWindow. Each setter returns the same builder for chaining, and
     * build() creates a new FloatWindow on every call from the builder's current values.
     */
    public static class FloatWindowBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private boolean snapEdge;
        private boolean focusable;
        private boolean draggable;
        private int offsetX;
        private int offsetY;
        private float alpha;
        private int width;
        private View contentView;
        private int height;

        /**
         * Defaults: alpha 1.0, width and height -2, and snapEdge, focusable, draggable and both
         * offsets false or zero. The content view must not be null, because the float view and
         * show() call methods on it without a null check.
         */
        public FloatWindowBuilder(Context context, @NonNull View contentView) {
            if (PatchProxy.isSupport(new Object[]{context, contentView}, this, changeQuickRedirect, false, "606d9ecc900e47cbcde7ee108edec6ec", 4611686018427387904L, new Class[]{Context.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, contentView}, this, changeQuickRedirect, false, "606d9ecc900e47cbcde7ee108edec6ec", new Class[]{Context.class, View.class}, Void.TYPE);
            } else {
                this.alpha = 1.0F;
                this.height = -2;
                this.width = -2;
                this.context = context;
                this.contentView = contentView;
            }
        }

        public FloatWindow.FloatWindowBuilder setSnapEdge(boolean snapEdge) {
            this.snapEdge = snapEdge;
            return this;
        }

        public FloatWindow.FloatWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public FloatWindow.FloatWindowBuilder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        /**
         * Initial position of the window, copied into layoutParams.x/y at construction.
         */
        public FloatWindow.FloatWindowBuilder setOffset(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public FloatWindow.FloatWindowBuilder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Only whether the value equals -2 matters. Any other value makes the window take size -1,
         * as worked through in initLayoutParams.
         */
        public FloatWindow.FloatWindowBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public FloatWindow.FloatWindowBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public FloatWindow build() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8abc17e8191cc96d5273aa488976a861", 4611686018427387904L, new Class[0], FloatWindow.class) ? (FloatWindow)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8abc17e8191cc96d5273aa488976a861", new Class[0], FloatWindow.class) : new FloatWindow(this);
        }

        public static Context getContext(FloatWindow.FloatWindowBuilder builder) {
            return builder.context;
        }

        public static boolean isSnapEdge(FloatWindow.FloatWindowBuilder builder) {
            return builder.snapEdge;
        }

        public static boolean isFocusable(FloatWindow.FloatWindowBuilder builder) {
            return builder.focusable;
        }

        public static View getContentView(FloatWindow.FloatWindowBuilder builder) {
            return builder.contentView;
        }

        public static boolean isDraggable(FloatWindow.FloatWindowBuilder builder) {
            return builder.draggable;
        }

        public static int getOffsetX(FloatWindow.FloatWindowBuilder builder) {
            return builder.offsetX;
        }

        public static int getOffsetY(FloatWindow.FloatWindowBuilder builder) {
            return builder.offsetY;
        }

        public static float getAlpha(FloatWindow.FloatWindowBuilder builder) {
            return builder.alpha;
        }

        public static int getHeight(FloatWindow.FloatWindowBuilder builder) {
            return builder.height;
        }

        public static int getWidth(FloatWindow.FloatWindowBuilder builder) {
            return builder.width;
        }
    }

    /**
     * Moves the window with the finger and, on release, optionally animates it to the left or
     * right screen edge. It is registered on the float view only for draggable windows.
     */
    class DragTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Holds no state of its own. Every position it reads or writes lives in the enclosing
         * FloatWindow.
         */
        public DragTouchListener() {
            if (PatchProxy.isSupport(new Object[]{FloatWindow.this}, this, changeQuickRedirect, false, "b5e1adb3b693644ca55f16b56835b7a8", 4611686018427387904L, new Class[]{FloatWindow.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FloatWindow.this}, this, changeQuickRedirect, false, "b5e1adb3b693644ca55f16b56835b7a8", new Class[]{FloatWindow.class}, Void.TYPE);
            }

        }

        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public boolean onTouch(View v, MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "2ac1bd871aabf643dd3be639de5ce92c", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "2ac1bd871aabf643dd3be639de5ce92c", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            } else {
                // Raw positions are stored before dispatch, so every handler sees the current
                // pointer. Y is shifted up by the status bar height, so it is measured from below
                // the status bar.
                FloatWindow.setRawX(FloatWindow.this, event.getRawX());
                FloatWindow.setRawY(FloatWindow.this, event.getRawY() - (float)FloatWindow.statusBarHeightOf(FloatWindow.this, FloatWindow.getContext(FloatWindow.this)));
                // Actions 0, 1, 2 and 4 go to the down, up, move and outside handlers. Action 3
                // and any other value are ignored. The method always returns false, so the event
                // still reaches the view's own handling.
                switch(event.getAction()) {
                    case 0:
                        this.onActionDown(event);
                        break;
                    case 1:
                        this.onActionUp(event);
                        break;
                    case 2:
                        this.onActionMove(event);
                        break;
                    case 3:
                    default:
                        break;
                    case 4:
                        this.onOutsideTouch(event);
                }

                return false;
            }
        }

        /**
         * Empty on purpose: the press offset is recorded in FloatView.onInterceptTouchEvent
         * instead, where the down event is always seen.
         */
        private void onActionDown(MotionEvent event) {
        }

        /**
         * Snapping runs only when snapEdge was set. Without it, the window stays wherever the last
         * move left it.
         */
        private void onActionUp(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "bc1e1a2a03dff56fa00ee299de2b44d1", 4611686018427387904L, new Class[]{MotionEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "bc1e1a2a03dff56fa00ee299de2b44d1", new Class[]{MotionEvent.class}, Void.TYPE);
            } else if (FloatWindow.isSnapEdge(FloatWindow.this)) {
                this.snapToEdge();
            }

        }

        /**
         * New top-left corner = pointer position minus the offset of the press inside the view.
         * For example, rawX 400, adjusted rawY 900, downX 30 and downY 20 move the window to (370,
         * 880).
         */
        private void onActionMove(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "587ee9bfbba8061fbfebf8d44a1ec904", 4611686018427387904L, new Class[]{MotionEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "587ee9bfbba8061fbfebf8d44a1ec904", new Class[]{MotionEvent.class}, Void.TYPE);
            } else {
                this.moveTo(FloatWindow.getRawX(FloatWindow.this) - FloatWindow.getDownX(FloatWindow.this), FloatWindow.getRawY(FloatWindow.this) - FloatWindow.getDownY(FloatWindow.this));
            }

        }

        /**
         * Truncates the float coordinates to ints, writes them into the shared layout params and
         * pushes them to the WindowManager. The view must currently be added there for
         * updateViewLayout to apply.
         */
        private void moveTo(float x, float y) {
            if (PatchProxy.isSupport(new Object[]{x, y}, this, changeQuickRedirect, false, "1eb437dd163da9941ce33e24eea9ea83", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{x, y}, this, changeQuickRedirect, false, "1eb437dd163da9941ce33e24eea9ea83", new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE);
            } else {
                FloatWindow.getLayoutParams(FloatWindow.this).x = (int)x;
                FloatWindow.getLayoutParams(FloatWindow.this).y = (int)y;
                FloatWindow.getWindowManager(FloatWindow.this).updateViewLayout(FloatWindow.getFloatView(FloatWindow.this), FloatWindow.getLayoutParams(FloatWindow.this));
            }

        }

        /**
         * Picks a side by comparing the last raw X with half the screen width. That half uses
         * integer division, so a width of 1081 gives 540. With a 1080-pixel screen and rawX 600,
         * 600 > 540, so the target x becomes 1080; rawX 540 or less gives 0. The target is written
         * into the layout params right away, then a 300 ms animator runs from the old x to it,
         * with each frame handled by FloatWindowAnimationListener.
         */
        private void snapToEdge() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec62f90342784af7fb608ad80b28d872", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec62f90342784af7fb608ad80b28d872", new Class[0], Void.TYPE);
            } else {
                float middle = (float)(FloatWindow.getDisplayMetrics(FloatWindow.this).widthPixels / 2);
                float start = (float)FloatWindow.getLayoutParams(FloatWindow.this).x;
                if (FloatWindow.getRawX(FloatWindow.this) <= middle) {
                    FloatWindow.getLayoutParams(FloatWindow.this).x = 0;
                } else {
                    FloatWindow.getLayoutParams(FloatWindow.this).x = FloatWindow.getDisplayMetrics(FloatWindow.this).widthPixels;
                }

                float end = (float)FloatWindow.getLayoutParams(FloatWindow.this).x;
                ValueAnimator va = ValueAnimator.ofFloat(new float[]{start, end});
                va.setDuration(300L);
                va.addUpdateListener(new FloatWindowAnimationListener(this));
                va.start();
            }

        }

        /**
         * Moves the window horizontally to the animated value and keeps the current y, so only x
         * changes during a snap.
         */
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "b5c5070ffd927456de169c7b8e2eb8eb", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "b5c5070ffd927456de169c7b8e2eb8eb", new Class[]{ValueAnimator.class}, Void.TYPE);
            } else {
                float value = (Float)valueAnimator.getAnimatedValue();
                this.moveTo(value, (float) FloatWindow.getLayoutParams(FloatWindow.this).y);
            }

        }

        /**
         * Empty; outside touches are recognised but cause no change.
         */
        private void onOutsideTouch(MotionEvent event) {
        }
    }

    /**
     * Container added to the WindowManager, which owns the content view and decides when a gesture
     * becomes a drag.
     */
    class FloatView extends FrameLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Integer copies of the press position inside this view, used only for the slop comparison
         * in onInterceptTouchEvent.
         */
        public int touchDownX;
        public int touchDownY;

        /**
         * Removes the content view from any ViewGroup parent it already has before adding it here.
         * A view cannot have two parents, so addView would fail without that step.
         */
        public FloatView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{FloatWindow.this, context}, this, changeQuickRedirect, false, "571222f4f07a17f9aff69907f2f96a84", 4611686018427387904L, new Class[]{FloatWindow.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FloatWindow.this, context}, this, changeQuickRedirect, false, "571222f4f07a17f9aff69907f2f96a84", new Class[]{FloatWindow.class, Context.class}, Void.TYPE);
            } else {
                this.touchDownX = 0;
                this.touchDownY = 0;
                if (FloatWindow.getContentView(FloatWindow.this).getParent() != null && FloatWindow.getContentView(FloatWindow.this).getParent() instanceof ViewGroup) {
                    ((ViewGroup)FloatWindow.getContentView(FloatWindow.this).getParent()).removeView(FloatWindow.getContentView(FloatWindow.this));
                }

                this.addView(FloatWindow.getContentView(FloatWindow.this));
            }
        }

        /**
         * On a press, records the position both locally as ints and on the outer window as floats
         * for onActionMove, then returns false so children still get the press. Release and any
         * other action are never intercepted.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "2cf1404ce9f78949523641fd8b0a38a7", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "2cf1404ce9f78949523641fd8b0a38a7", new Class[]{MotionEvent.class}, Boolean.TYPE);
            } else {
                switch(ev.getAction()) {
                    case 0:
                        this.touchDownX = (int)ev.getX();
                        this.touchDownY = (int)ev.getY();
                        FloatWindow.setDownX(FloatWindow.this, ev.getX());
                        FloatWindow.setDownY(FloatWindow.this, ev.getY());
                        break;
                    case 1:
                    default:
                        return false;
                    case 2:
                        // Intercepts when either axis moved more than 5 px. A move of 10 px
                        // sideways and 3 px down is intercepted, so near-straight horizontal
                        // or vertical drags also start dragging the window.
                        if (Math.abs(ev.getX() - (float)this.touchDownX) > 5.0F || Math.abs(ev.getY() - (float)this.touchDownY) > 5.0F) {
                            return true;
                        }
                }

                return false;
            }
        }
    }
}
