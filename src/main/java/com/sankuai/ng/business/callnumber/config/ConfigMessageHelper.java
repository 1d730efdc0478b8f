/*
 * Turns websocket messages about call-order configuration into calls on CfnCallOrderConfigManager.
 * Each handler logs the message and ignores a null message or empty data. Otherwise it parses the
 * payload into a KdsCallOrderConfigTO, whose category picks which class (KdsCallOrderConfig,
 * KdsTVConfig or KdsPosConfig) its inner kdsConfig string is parsed into. Sync messages update the
 * matching config. Delete messages resolve a category and device id pair and pass it on as a
 * CallOrderDeleteEvent; categories outside the three known ones have no effect.
 */
package com.sankuai.ng.business.callnumber.config;

import com.sankuai.ng.business.callnumber.config.event.CallOrderDeleteEvent;
import com.sankuai.ng.business.callnumber.util.NullSafe;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.rms.ls.kds.bo.KdsCallOrderConfig;
import com.sankuai.sjst.rms.ls.kds.bo.KdsConfig;
import com.sankuai.sjst.rms.ls.kds.bo.KdsPosConfig;
import com.sankuai.sjst.rms.ls.kds.bo.KdsTVConfig;
import com.sankuai.sjst.rms.ls.kds.common.enums.KdsConfigCategoryEnum;
import com.sankuai.sjst.rms.ls.kds.to.KdsCallOrderConfigTO;

public final class ConfigMessageHelper {

    private static final String TAG = "CfnConfigHandlerHelper";

    private ConfigMessageHelper() {
    }

    /**
     * 处理common配置的消息
     *
     * @param message 消息
     */
    public static void handleCommonConfigMessage(Message message) {
        Logger2.info(TAG, "[method handleCommonConfigMessage] message: " + message);
        if (message != null && !StringUtils2.isEmpty(message.data)) {
            KdsConfig kdsConfig = JsonUtils.fromJson(message.data, KdsConfig.class);
            if (kdsConfig == null) {
                return;
            }
        }
    }

    /**
     * 处理同步消息
     *
     * @param message 消息
     */
    public static void handleCallOrderConfigSyncMessage(Message message) {
        Logger2.info(TAG, "[method handleCallOrderConfigSyncMessage] message: " + message);
        if (message != null && !StringUtils2.isEmpty(message.data)) {
            KdsCallOrderConfigTO kdsCallOrderConfigTO = JsonUtils.fromJson(message.data, KdsCallOrderConfigTO.class);
            // A payload missing its category or its inner config string is logged as an error and
            // dropped before the inner string is parsed.
            if (kdsCallOrderConfigTO == null || kdsCallOrderConfigTO.getKdsConfigCategory() == null || StringUtils2.isEmpty(kdsCallOrderConfigTO.getKdsConfig())) {
                Logger2.error(TAG, "[method handleCallOrderConfigSyncMessage] msg is empty");
                return;
            }
            int type = kdsCallOrderConfigTO.getKdsConfigCategory();
            String kdsConfig = kdsCallOrderConfigTO.getKdsConfig();
            if (type == KdsConfigCategoryEnum.KDS.getType()) {
                KdsCallOrderConfig config = JsonUtils.fromJson(kdsConfig, KdsCallOrderConfig.class);
                // A null device id becomes Integer.MIN_VALUE. The KDS update is applied only when
                // that value differs from this device's own id, so a config carrying this device's
                // id is not applied here.
                if (ShopInfoManager.getInstance().getDeviceId() != NullSafe.unboxInt(config.getDeviceId(), Integer.MIN_VALUE)) {
                    CfnCallOrderConfigManager.getInstance().updateKdsConfig(config);
                }
            } else if (type == KdsConfigCategoryEnum.KDS_TV.getType()) {
                KdsTVConfig config = JsonUtils.fromJson(kdsConfig, KdsTVConfig.class);
                CfnCallOrderConfigManager.getInstance().updateTvConfig(config);
            } else if (type == KdsConfigCategoryEnum.POS_KDS.getType()) {
                KdsPosConfig config = JsonUtils.fromJson(kdsConfig, KdsPosConfig.class);
                CfnCallOrderConfigManager.getInstance().updatePosConfig(config);
            }
        }
    }

    /**
     * 处理删除消息
     *
     * @param message 消息
     */
    public static void handleCallOrderConfigDelete(Message message) {
        Logger2.info(TAG, "[method handleCallOrderConfigDelete] message: " + message);
        if (message != null && !StringUtils2.isEmpty(message.data)) {
            KdsCallOrderConfigTO kdsCallOrderConfigTO = JsonUtils.fromJson(message.data, KdsCallOrderConfigTO.class);
            // The same payload checks as the sync handler, but a rejected delete is logged only at
            // info level.
            if (kdsCallOrderConfigTO == null || StringUtils2.isEmpty(kdsCallOrderConfigTO.getKdsConfig())
                    || kdsCallOrderConfigTO.getKdsConfigCategory() == null) {
                Logger2.info(TAG, "[method handleCallOrderConfigDelete] msg is empty");
                return;
            }
            int type = kdsCallOrderConfigTO.getKdsConfigCategory();
            try {
                // Integer.MIN_VALUE marks both an unknown category and a missing device id, so the
                // single check below rejects either case.
                int deviceId = Integer.MIN_VALUE;
                if (KdsConfigCategoryEnum.KDS.getType().equals(type)) {
                    KdsCallOrderConfig config = JsonUtils.fromJson(kdsCallOrderConfigTO.getKdsConfig(), KdsCallOrderConfig.class);
                    deviceId = NullSafe.unboxInt(config.getDeviceId(), Integer.MIN_VALUE);
                } else if (KdsConfigCategoryEnum.KDS_TV.getType().equals(type)) {
                    KdsTVConfig config = JsonUtils.fromJson(kdsCallOrderConfigTO.getKdsConfig(), KdsTVConfig.class);
                    deviceId = NullSafe.unboxInt(config.getDeviceId(), Integer.MIN_VALUE);
                } else if (KdsConfigCategoryEnum.POS_KDS.getType().equals(type)) {
                    KdsPosConfig config = JsonUtils.fromJson(kdsCallOrderConfigTO.getKdsConfig(), KdsPosConfig.class);
                    deviceId = NullSafe.unboxInt(config.getDeviceId(), Integer.MIN_VALUE);
                } else {
                    type = Integer.MIN_VALUE;
                }
                // A KDS_TV payload whose device id is null keeps deviceId at Integer.MIN_VALUE and
                // is only logged. One carrying device id 12 produces a delete event for the KDS_TV
                // type and 12.
                if (type != Integer.MIN_VALUE && deviceId != Integer.MIN_VALUE) {
                    CfnCallOrderConfigManager.getInstance().deleteConfig(new CallOrderDeleteEvent(type, deviceId)); //处理本地配置.
                } else {
                    Logger2.info(TAG, String.format("[method handleCallOrderConfigDelete] invalid data [%d, %d]", type, deviceId));
                }
            } catch (Exception e) {
                // Any exception from parsing or from the delete call is logged at info level and
                // does not leave this method.
                Logger2.info(TAG, "[method handleCallOrderConfigDelete] " + e.getMessage());
            }
        }
    }

}
