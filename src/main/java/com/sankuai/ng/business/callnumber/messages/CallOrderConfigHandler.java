/*
 * Turns a unify-config sync message into a CallOrderSetting and passes it to
 * CfnCallOrderConfigManager.syncConfig with the MNS source. The returned stream is subscribed here
 * so the sync actually runs, and its outcome is only logged. A null message or empty data ends the
 * method with no log line, and a payload that parses to null is logged as a conversion failure.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.sankuai.ng.business.callnumber.config.CfnCallOrderConfigManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;
import com.sankuai.sjst.rms.ls.kds.common.enums.KdsMessageEnum;

import io.reactivex.functions.Consumer;

/**
 * 订单设置更新
 * 此消息本质同步一次配置
 */
public class CallOrderConfigHandler extends AbstractMessageHandler {
    private static final String TAG = "CfnCallOrderConfigHandler";

    @Override
    public String[] getMessageTypes() {
        return new String[]{KdsMessageEnum.CALL_ORDER_UNIFY_CONFIG_SYNC.getType()};
    }

    /**
     * 实际处理消息
     *
     * @param message 消息
     */
    @Override
    protected void realHandleMessage(Message message) {
        Logger2.info(TAG, message);
        // The cast selects the CharSequence overload of StringUtils2.isEmpty, so only a null or
        // zero-length data string is rejected.
        if (message != null && !StringUtils2.isEmpty((CharSequence) message.data)) {
            CallOrderSetting callOrderSettingTO = JsonUtils.fromJson(message.data, CallOrderSetting.class);
            if (callOrderSettingTO != null) {
                // Both callbacks are supplied, so a failed sync ends in the error consumer instead
                // of RxJava's default path for an unhandled error.
                CfnCallOrderConfigManager.getInstance().syncConfig(CfnCallOrderConfigManager.CfnConfigSyncSource.MNS, callOrderSettingTO).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Logger2.error(TAG, "[method realHandleMessage] 消息同步配置成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.error(TAG, "[method realHandleMessage] 消息同步配置失败" + throwable.getMessage());
                    }
                });
            } else {
                Logger2.error(TAG, "[method realHandleMessage] convert failed callOrderSettingTO is null");
            }
        }

    }
}
