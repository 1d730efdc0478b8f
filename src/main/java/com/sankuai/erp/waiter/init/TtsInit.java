/*
 * Starts the text-to-speech player and wires a listener that logs playback events and reports
 * their outcome to the business monitor. init first builds the listener, then calls TtsPlayer.init
 * with an environment supplying the application context and the current tenant id. Only after that
 * does it add the listener, so registration always follows player setup. Each play success or
 * failure becomes one monitor report under action TTS_VoicePlay with a fresh random business id:
 * result 0 on success, or the SDK error code on failure. A start is only logged, and cancel
 * outcomes are ignored.
 */
package com.sankuai.erp.waiter.init;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.ManageModuleEnum;
import com.sankuai.ng.common.init.InitTask;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.common.tts.TtsPlayer;
import com.sankuai.ng.common.tts.env.Environment2;
import com.sankuai.ng.common.tts.listener.TTSListener;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.info.ShopInfoManager;

import java.util.UUID;

public class TtsInit extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "TTSSDKInit";
    /**
     * Set by createTtsListener. registerTtsListener adds it only when it is non-null, and it stays
     * null if a patch redirect skips creation.
     */
    public TTSListener ttsListener;

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void init() {
        // Must run before registerTtsListener, which reads the field this call sets.
        createTtsListener();
        // 初始化SDK
        TtsPlayer.init(new Environment2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Context getContext() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65595e20665d7713a9b39567fb7f1d8a", 4611686018427387904L)) {
                    return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65595e20665d7713a9b39567fb7f1d8a");
                }
                // Hands the player the application context rather than any activity context.
                return AppContext.getContext().getApplicationContext();
            }

            @Override
            public String getTenantId() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc000e5b0df8580ff0e3a42bad2bef6a", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc000e5b0df8580ff0e3a42bad2bef6a");
                }
                // Read on every call, so a tenant id that changes after init is the one reported.
                // String.valueOf turns a tenant id such as 4321 into "4321".
                return String.valueOf(ShopInfoManager.getInstance().getTenantId());
            }
        });
        registerTtsListener();
    }

    /**
     * A redirect runs the patched body and returns early, leaving ttsListener as it was.
     */
    private void createTtsListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c887d3c67fd59aa111c24379b3a42d11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c887d3c67fd59aa111c24379b3a42d11");
            return;
        }
        ttsListener = new TTSListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel(String speakResult) {
            }

            @Override
            public void onCancelFailed(String speakResult, int errCode, String errMsg) {
            }

            @Override
            public void onFailed(String speakResult, int errCode, String errMsg) {
                if (PatchProxy.isSupport(new Object[]{speakResult, new Integer(errCode), errMsg}, this, changeQuickRedirect, false, "efe1d252a0e35151a766907771f1bdc4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{speakResult, new Integer(errCode), errMsg}, this, changeQuickRedirect, false, "efe1d252a0e35151a766907771f1bdc4");
                    return;
                }
                Logger2.error(TAG, "TTSSdk onPlayFailed:" + speakResult);
                // Each failure gets a new random UUID as its business id, so two failures of the
                // same text still produce distinct reports. errCode becomes the result and errMsg
                // the error message.
                RmsMonitorManager.getInstance().report(CommonBusinessInfo.CommonBusinessInfoBuilder.aCommonBusinessInfo()
                        .withModuleType(ManageModuleEnum.SMART_COMMON_SYSTEM.getType())
                        .withBusinessId(UUID.randomUUID().toString())
                        .withAction("TTS_VoicePlay")
                        .withResult(errCode)
                        .withErrMsg(errMsg)
                        .build());
            }

            @Override
            public void onEnd(String speakResult) {
                if (PatchProxy.isSupport(new Object[]{speakResult}, this, changeQuickRedirect, false, "38eff0e75faaaf5fef17b6dc90a830b2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{speakResult}, this, changeQuickRedirect, false, "38eff0e75faaaf5fef17b6dc90a830b2");
                    return;
                }
                Logger2.info(TAG, "TTSSdk onPlaySuccess:" + speakResult);
                // A success is reported with result 0 and no error message, in the same module and
                // action as failures.
                RmsMonitorManager.getInstance().report(CommonBusinessInfo.CommonBusinessInfoBuilder.aCommonBusinessInfo()
                        .withModuleType(ManageModuleEnum.SMART_COMMON_SYSTEM.getType())
                        .withBusinessId(UUID.randomUUID().toString())
                        .withAction("TTS_VoicePlay")
                        .withResult(0)
                        .build());
            }

            @Override
            public void onStart(String speakResult) {
                if (PatchProxy.isSupport(new Object[]{speakResult}, this, changeQuickRedirect, false, "88c00b21e84715d565f4c73035ad06bc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{speakResult}, this, changeQuickRedirect, false, "88c00b21e84715d565f4c73035ad06bc");
                    return;
                }
                Logger2.info(TAG, "TTSSdk onStart:" + speakResult);
            }
        };
    }

    /**
     * 注册监听
     */
    private void registerTtsListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "154c0627801d1f0420a81047693ea8e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "154c0627801d1f0420a81047693ea8e0");
            return;
        }
        // The field is null only if createTtsListener was redirected without setting it, and in
        // that case nothing is registered.
        if (ttsListener != null) {
            // 注册监听TTS播放
            TtsPlayer.addListener(ttsListener);
        }
    }
}
