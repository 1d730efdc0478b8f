/*
 * Shows a fragment's content view in a PopupWindow instead of a view container. isInManager adds
 * the fragment without a parent, and onStart then calls showWindow. showWindow runs
 * applyWindowStyle, builds a new PopupWindow from the fields that the chained setters fill, shows
 * it over the activity's decor view and registers it with PopupFragmentManager. A dismissal flows
 * back through onDismiss, which clears the window, unregisters it, notifies an activity that
 * implements OnVisibleChangeListener, and removes the fragment with a commit that allows state
 * loss. onDestroy closes a window that is still open with its dismiss listener detached, so that
 * removal path is not entered a second time.
 */
package com.sankuai.erp.waiter.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.sankuai.ng.common.utils.ImmersiveUtils;

/**
 * 弹窗Fragment基类：无容器地加入FragmentManager，内容视图放进PopupWindow里显示（位置、动画、背景、背后变暗由子类设置），
 * 窗口关闭时Fragment随之移除；显示中的弹窗登记在PopupFragmentManager
 */
public abstract class PopupWindowFragment extends AbsFragment implements PopupWindow.OnDismissListener {

    private PopupWindow popupWindow;
    /**
     * -1 keeps the PopupWindow's default animation; showWindow calls setAnimationStyle only for
     * other values.
     */
    private int animationStyle = -1;
    private int gravity = Gravity.CENTER;
    private int backgroundColor = Color.TRANSPARENT;
    private float alpha = 1f;
    /**
     * 0 (the default) skips dimming; any value above 0 is written into the window's dimAmount by
     * dimBehind.
     */
    private float dimAmount;
    private int windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * A fraction of the screen height; 0 or less means windowHeight is used instead.
     */
    private float heightRatio;
    private boolean canceledOnTouchOutside = true;

    /**
     * 按tag取已有的弹窗，没有或类型不符时新建一个（尚未加入FragmentManager）
     */
    public static <T extends PopupWindowFragment> T findOrCreate(FragmentManager fragmentManager, String tag, Class<T> clazz) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // isInstance is false for null, so a tag with no fragment behind it falls through to
        // creating a new instance.
        if (clazz.isInstance(fragment)) {
            return clazz.cast(fragment);
        }
        try {
            // Needs an accessible no-argument constructor; any failure is rethrown as
            // IllegalStateException.
            return clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("can not create " + clazz.getName(), e);
        }
    }

    /**
     * 宿主Activity实现它时，弹窗显示、关闭时得到通知
     */
    public interface OnVisibleChangeListener {
        void onPopupWindowVisibleChange(boolean visible, PopupWindowFragment popupWindow);
    }

    /**
     * Subclasses inflate here; container is never null, because a FrameLayout stands in when the
     * fragment has no view parent.
     */
    public abstract View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 无容器加入时给一个空父布局，使布局根的宽高参数可读
        return onCreateView(container != null ? container : new FrameLayout(inflater.getContext()), inflater, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view exists at this point, and onStart has not yet shown the window.
        onViewReady();
    }

    /**
     * 内容视图已建好（getView() 可用）时调用：子类在此绑定视图、填充数据
     */
    public void onViewReady() {
        initViews();
    }

    public void initViews() {
    }

    /**
     * 显示前设置窗口的位置、动画和背景
     */
    public void applyWindowStyle() {
    }

    /**
     * 本风格下弹窗是否沉浸式显示（隐藏状态栏、导航栏）
     */
    public boolean isFlavorEnabled() {
        return false;
    }

    public int getPopupWidth() {
        return windowWidth;
    }

    /**
     * The setters return this for chaining, and they only affect the next window that showWindow
     * builds, not one already showing.
     */
    public PopupWindowFragment setWindowWidth(int windowWidth) {
        this.windowWidth = windowWidth;
        return this;
    }

    /**
     * 窗口高度：setHeightRatio的比例（大于0时）乘屏幕高度，否则setWindowHeight的高度
     */
    public int getPopupHeight() {
        // Example: heightPixels 1920 and ratio 0.6 give 1152; with no activity the ratio is
        // ignored and windowHeight is returned.
        if (heightRatio > 0 && getActivity() != null) {
            return (int) (getActivity().getResources().getDisplayMetrics().heightPixels * heightRatio);
        }
        return windowHeight;
    }

    public PopupWindowFragment setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
        return this;
    }

    /**
     * 窗口高度取屏幕高度的比例（大于0时代替setWindowHeight的高度）
     */
    public PopupWindowFragment setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        return this;
    }

    /**
     * 点击窗口外是否关闭弹窗
     */
    public PopupWindowFragment setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public PopupWindowFragment setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public PopupWindowFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public PopupWindowFragment setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * 窗口背景的不透明度（0~1）
     */
    public PopupWindowFragment setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public PopupWindowFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 加入FragmentManager并显示；已加入的再次显示窗口
     */
    public void isInManager(FragmentManager fragmentManager) {
        // onStart will not run again for an added fragment, so the window is shown directly.
        if (isAdded()) {
            showWindow();
            return;
        }
        // The tag is the class name, so findOrCreate finds this fragment when passed
        // getClass().getName(); the window appears later, when onStart calls showWindow.
        fragmentManager.beginTransaction().add(this, getClass().getName()).commitAllowingStateLoss();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public void onStart() {
        super.onStart();
        showWindow();
    }

    /**
     * 显示窗口（未加入FragmentManager、无内容视图或已显示时不做事）
     */
    public void showWindow() {
        Activity activity = getActivity();
        View contentView = getContentView();
        // The isShowing check keeps repeated calls, such as onStart followed by isInManager, from
        // opening a second window.
        if (activity == null || contentView == null || isShowing()) {
            return;
        }
        // Runs before the window is built, so setters called inside it still take effect.
        applyWindowStyle();
        // Passing true makes the popup focusable, so it takes key input, including back.
        popupWindow = new PopupWindow(contentView, getPopupWidth(), getPopupHeight(), true);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        ColorDrawable background = new ColorDrawable(backgroundColor);
        // Opacity is scaled to 0..255: alpha 0.5 gives 127.
        background.setAlpha((int) (255 * alpha));
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(canceledOnTouchOutside);
        // Returning true consumes the touch: when outside touches must not cancel, ACTION_OUTSIDE
        // and out-of-bounds downs are swallowed, so the window stays open.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !canceledOnTouchOutside && isOutsideTouch(v, event);
            }
        });
        popupWindow.setOnDismissListener(this);
        if (isFlavorEnabled()) {
            contentView.setSystemUiVisibility(ImmersiveUtils.IMMERSIVE_STICKY_FLAGS);
        }
        // Anchored on the decor view, so gravity applies to the whole activity window, with no
        // offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
        // Runs after showAtLocation, because the popup's root view carries
        // WindowManager.LayoutParams only once it is attached.
        if (dimAmount > 0) {
            dimBehind(activity, contentView.getRootView());
        }
        // Registered per activity; onDismiss and onDestroy remove it again.
        PopupFragmentManager.getInstance().addFragment(activity, this);
        notifyVisibleChange(true);
        onPopupShown();
    }

    /**
     * 窗口显示后调用，子类在此刷新内容
     */
    public void onPopupShown() {
    }

    /**
     * 换掉显示中窗口的背景
     */
    public void setBackgroundDrawable(Drawable background) {
        // Has no effect before the first showWindow or after a dismissal, since popupWindow is
        // null then.
        if (popupWindow != null) {
            popupWindow.setBackgroundDrawable(background);
        }
    }

    private static boolean isOutsideTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Bounds are half-open: with a width of 400, x = 400 counts as outside and x = 399 does
        // not.
        return event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight());
    }

    private void notifyVisibleChange(boolean visible) {
        // Only the host activity is notified, and only if it implements OnVisibleChangeListener.
        if (getActivity() instanceof OnVisibleChangeListener) {
            ((OnVisibleChangeListener) getActivity()).onPopupWindowVisibleChange(visible, this);
        }
    }

    private void dimBehind(Activity activity, View windowView) {
        // If the root view has no window layout params, there is nothing to update, so no dimming
        // happens.
        if (!(windowView.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) windowView.getLayoutParams();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = dimAmount;
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(windowView, params);
    }

    public void dismissWindow() {
        dismiss();
    }

    /**
     * 关闭窗口并移除Fragment
     */
    public void dismiss() {
        // When no window is showing, onDismiss is called directly, so the fragment is still
        // unregistered and removed.
        if (isShowing()) {
            popupWindow.dismiss();
        } else {
            onDismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Cleared first, so isShowing already returns false for the listener notified below.
        popupWindow = null;
        PopupFragmentManager.getInstance().removeFragment(getActivity(), this);
        notifyVisibleChange(false);
        FragmentManager fragmentManager = getFragmentManager();
        // The isAdded check avoids a remove transaction for a fragment that was never added or is
        // already gone.
        if (isAdded() && fragmentManager != null) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // 页面销毁时只关窗口，Fragment已随页面移除
        if (isShowing()) {
            // The listener is detached so this dismissal does not run onDismiss and its remove
            // transaction while the fragment is being destroyed.
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
            PopupFragmentManager.getInstance().removeFragment(getActivity(), this);
        }
        // Cleared even when nothing was showing, so no window reference outlives the fragment.
        popupWindow = null;
        super.onDestroy();
    }
}
