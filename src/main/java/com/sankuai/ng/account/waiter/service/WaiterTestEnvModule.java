/*
 * 测试环境提示服务（waiter_test_env_water_mask）：训练模式（门店的 business test 标记）下，页面铺上测试环境水印，
 * 首页只提示一次。水印的加入与显隐交给 WatermarkHelper；服务每次按名字新建，提示过的标记记在进程里
 */
package com.sankuai.ng.account.waiter.service;

import android.app.Activity;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.common.interfaces.IWaiterTestEnvModule;
import com.sankuai.ng.account.waiter.watermark.WatermarkHelper;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;

@ServiceInterface(interfaceClass = IWaiterTestEnvModule.class, key = "waiter_test_env_water_mask")
public class WaiterTestEnvModule implements IWaiterTestEnvModule {

    /**
     * Static because the service is created anew for each lookup by name; the hint flag must
     * outlive those instances for the rest of the process.
     */
    private static volatile boolean sHintShown;

    @Override
    public boolean isTestEnv() {
        return WatermarkHelper.getInstance().shouldShowWatermark();
    }

    @Override
    public void showWatermark() {
        WatermarkHelper helper = WatermarkHelper.getInstance();
        // An override set by setWatermarkVisible(false) blocks every later show call until
        // setWatermarkVisible(true) clears it.
        if (helper.getWatermarkOverride()) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        // The view is added only when a top activity exists and has no watermark yet; with no top
        // activity, or when it already has the view, only visibility is set.
        if (activity != null && activity.findViewById(R.id.account_testenv_watermark_view) == null) {
            helper.addWatermarkView();
        } else {
            helper.setWatermarkVisible(true);
        }
    }

    @Override
    public void setWatermarkVisible(boolean visible) {
        // Hiding sets the override so later showWatermark calls stay hidden; showing clears it.
        WatermarkHelper.getInstance().setWatermarkOverride(!visible);
        WatermarkHelper.getInstance().setWatermarkVisible(visible);
    }

    @Override
    public boolean isHintShown() {
        return sHintShown;
    }

    @Override
    public void setHintShown(boolean shown) {
        sHintShown = shown;
    }
}
