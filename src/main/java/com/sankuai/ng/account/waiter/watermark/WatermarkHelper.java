/*
 * Manages the test-environment watermark overlay on whichever activity is on top. The
 * business-test flag lives in ShopInfoManager. The override flag is kept only in memory on the
 * singleton and is cleared whenever the business-test flag changes value. addWatermarkView
 * inflates and attaches the overlay, and the visibility methods find it again by the id set there.
 */
package com.sankuai.ng.account.waiter.watermark;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;

public final class WatermarkHelper {
    private static final String LOG_TAG = "WatermarkHelper";

    private static final String BUSINESS_TEST_KEY = "is_business_test";

    private boolean watermarkOverride;

    private WatermarkHelper() {
    }

    /**
     * Holder idiom: the instance is built when getInstance first loads this class, and class
     * initialisation makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final WatermarkHelper INSTANCE = new WatermarkHelper();
    }

    public static WatermarkHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isBusinessTest() {
        return ShopInfoManager.getInstance().isBusinessTest();
    }

    public void setBusinessTest(boolean businessTest) {
        // The new value is compared before it is written, so the override is reset only on a real
        // change; setting the same value keeps it.
        if (businessTest != this.isBusinessTest()) {
            /* 切换环境，自动恢复水印隐藏状态 */
            setWatermarkOverride(false);
        }
        ShopInfoManager.getInstance().setBusinessTest(businessTest);
    }

    public boolean shouldShowWatermark() {
        // Depends only on the business-test flag; the override flag is not consulted here.
        return isBusinessTest();
    }

    public boolean getWatermarkOverride() {
        return watermarkOverride;
    }

    public void setWatermarkOverride(boolean override) {
        watermarkOverride = override;
    }

    public void addWatermarkView() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        try {
            FrameLayout content = activity.findViewById(android.R.id.content);
            // Inflated with the content frame as parent so the root gets layout params, but not
            // attached. The params are then forced to fill the frame.
            View watermarkView = LayoutInflater.from(activity).inflate(R.layout.account_watermark_testenv, content, false);
            {
                watermarkView.setId(R.id.account_testenv_watermark_view);

                ViewGroup.LayoutParams layoutParams = watermarkView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                watermarkView.setLayoutParams(layoutParams);

                watermarkView.setVisibility(View.VISIBLE);
            }

            // Added last, the overlay is drawn above the existing content. Nothing checks for an
            // earlier overlay, so each call adds another view with the same id.
            content.addView(watermarkView);
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "initWatermarkView error: ", e);
        }
    }

    public boolean isWatermarkShowing() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return false;
        }

        // The short-circuit keeps getVisibility off a missing view. The result is also false when
        // no usable activity is on top.
        return hasWatermarkView(activity) && findWatermarkView(activity).getVisibility() == View.VISIBLE;
    }

    public void setWatermarkVisible(boolean visible) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        if (hasWatermarkView(activity)) {
            // GONE is used rather than INVISIBLE, so the hidden overlay takes no layout space.
            // Without an overlay, this does nothing.
            findWatermarkView(activity).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private View findWatermarkView(Activity activity) {
        return activity.findViewById(R.id.account_testenv_watermark_view);
    }

    private boolean hasWatermarkView(Activity activity) {
        return findWatermarkView(activity) != null;
    }
}
