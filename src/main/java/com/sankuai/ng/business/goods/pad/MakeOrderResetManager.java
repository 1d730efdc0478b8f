/*
 * Process-wide singleton that runs a reset timer. beginReset marks a reset as pending and, 180000
 * ms (180 s) later, clears the mark and posts a PadGoodsEvent on RxBus. isResetEnabled is true
 * only when the make-order config is enabled and no reset is pending. cancelReset drops every
 * pending post.
 */
package com.sankuai.ng.business.goods.pad;

import android.os.Handler;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.business.goods.pad.event.PadGoodsEvent;

/**
 * 下单重置计时：开始后 180 秒发送重置事件
 */
public class MakeOrderResetManager {

    public static final String ACTION_RESET = "com.ng.dish.pad.makeorder.reset";
    private static final MakeOrderResetManager instance = new MakeOrderResetManager();
    private boolean resetting;
    private Handler handler;

    public static MakeOrderResetManager getInstance() {
        return instance;
    }

    private MakeOrderResetManager() {
    }


    /**
     * 配置开启且当前未处于重置计时中时返回 true
     */
    public boolean isResetEnabled() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        BusinessConfig2 businessConfig;
        BusinessConfig3 commonConfig;
        BusinessConfig makeOrderConfig;

        boolean enabled = false;
        // Any missing link in the config chain leaves the feature disabled.
        if (null != configService && null != (businessConfig = configService.getBusiness())
                && null != (commonConfig = businessConfig.getCommonConfig())
                && null != (makeOrderConfig = commonConfig.getMakeOrderConfig())) {
            enabled = makeOrderConfig.isEnabled();
        }

        if (enabled && !resetting) {
            return true;
        }
        return false;
    }


    public void beginReset() {
        resetting = true;

        if (handler == null) {
            // Created lazily on the thread of the first beginReset, and that thread's Looper then
            // runs every timer, so the thread must have a Looper.
            handler = new Handler();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetting = false;
                RxBus.getInstance().post(new PadGoodsEvent());
            }
        }, 180000);
    }

    public void cancelReset() {
        if (null != handler) {
            // With no handler, nothing was ever scheduled, so there is nothing to clear.
            resetting = false;
            handler.removeCallbacksAndMessages(null);
        }
    }

}
