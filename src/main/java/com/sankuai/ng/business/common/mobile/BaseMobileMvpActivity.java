/*
 * Base activity for mobile MVP screens that adds three steps around creation. First, hardware
 * acceleration is turned on when remote configuration lists the screen. Second, if the shop is not
 * logged in, a NotifyEvent is posted on RxBus. Third, a test-environment watermark is shown
 * through IWaiterTestEnvModule. Subclasses skip the login check or the watermark by overriding the
 * two boolean hooks at the end.
 */
package com.sankuai.ng.business.common.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.sankuai.ng.account.common.interfaces.IWaiterTestEnvModule;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.service.event.NotifyEvent;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpActivity;
import com.sankuai.ng.rxbus.RxBus;

public abstract class BaseMobileMvpActivity<P extends MvpPresenter> extends MobileMvpActivity<P> {

    /**
     * 页面是否处于前台（onResume 与 onPause 之间），子类据此拒绝后台时的跳转
     */
    protected boolean mIsResumed = false;

    /**
     * Any failure from setFlags is logged and swallowed, so the activity is still created, just
     * without acceleration.
     */
    private static void enableHardwareAccelerated(@Nullable Window window) {
        if (null != window) {
            try {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } catch (Exception e) {
                Logger2.exception("BaseMobileMvpActivity", e);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flag must be set before super.onCreate, ahead of any view setup done there.
        // The list check is a substring test: a screen named "OrderActivity" also matches a
        // configured "MainOrderActivity".
        if (HornConfigCenter.getInstance() != null && HornConfigCenter.getInstance().businessConfig != null
                && HornConfigCenter.getInstance().businessConfig.enableHardware && !TextUtils.isEmpty(HornConfigCenter.getInstance().businessConfig.enableHardwareActivities)
                && HornConfigCenter.getInstance().businessConfig.enableHardwareActivities.contains(getClass().getSimpleName())) {
            enableHardwareAccelerated(getWindow());
        }
        super.onCreate(savedInstanceState);
        // The event is posted after super.onCreate, so the activity is still fully created.
        // Whoever receives NotifyEvent decides what happens next.
        if (isCheckLoginStatus() && !ShopInfoManager.getInstance().isLogin()) {
            Logger2.warn(getClass().getSimpleName(), "登陆状态丢失，重新跳转登录页");
            RxBus.getInstance().post(new NotifyEvent());
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        IWaiterTestEnvModule envModule = ServiceLocator.getService(IWaiterTestEnvModule.class);
        // The watermark needs all three conditions: the module is registered, this screen allows
        // it, and the environment is a test one. It is requested before super.onPostCreate runs.
        if (envModule != null && isWatermarkEnable() && envModule.isTestEnv()) {
            envModule.showWatermark();
        }
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
    }

    public void setWatermarkVisible(boolean isVisible) {
        IWaiterTestEnvModule envModule = ServiceLocator.getService(IWaiterTestEnvModule.class);
        // Does nothing when no IWaiterTestEnvModule is registered.
        if (envModule == null) {
            return;
        }
        if (isWatermarkEnable() && envModule.isTestEnv()) {
            envModule.setWatermarkVisible(isVisible);
        }
    }

    /**
     * Defaults to true. Override it to return false for screens that must open without a logged-in
     * shop.
     */
    protected boolean isCheckLoginStatus() {
        return true;
    }

    /**
     * Defaults to true. Override it to return false to keep the test watermark off this screen.
     */
    protected boolean isWatermarkEnable() {
        return true;
    }
}
