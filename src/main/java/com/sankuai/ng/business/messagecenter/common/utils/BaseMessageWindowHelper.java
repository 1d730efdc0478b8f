/*
 * Decides whether a message may pop up a dialog by combining two checks: no dialog may already be
 * on screen, and the settings service's dialog switch for that message type must be open. Only the
 * three scan and front-QR payment types are governed by a switch. Every other type, and any case
 * where the type or the service is missing, is allowed.
 */
package com.sankuai.ng.business.messagecenter.common.utils;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.ui.MessageCallback;
import com.sankuai.ng.business.setting.common.interfaces.voice.ISettingVoiceConfigService;
import com.sankuai.ng.business.setting.common.interfaces.voice.VoiceConfig;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;

/**
 * 消息中心全局消息弹窗相关处理帮助类
 *
 */
public abstract class BaseMessageWindowHelper implements MessageCallback {

    private static final String TAG = "BaseMessageWindowHelper";

    /**
     * Looked up once per instance at construction; the check below treats a null result as missing
     * configuration rather than failing.
     */
    private final ISettingVoiceConfigService voiceConfigService = ServiceLocator.getService(ISettingVoiceConfigService.class);

    /**
     * @param messageVO
     * @return 是否弹消息dialog弹窗
     */
    @Override
    public boolean canShowMessageDialog(MessageVO messageVO) {
        // An open dialog blocks a new one whatever the settings say, so the config check runs only
        // when nothing is showing.
        if (!isNoDialogShowing()) {
            Logger2.info(TAG, "[canShowMessageDialog]  Has message dialog is showing");
            return false;
        }
        return isShowDialogConfigOpen(messageVO);
    }


    @Override
    public boolean isDialogConfigOpen(MessageVO messageVO) {
        // Unlike canShowMessageDialog, this ignores whether a dialog is already on screen and
        // reports only the configured switch.
        return isShowDialogConfigOpen(messageVO);
    }


    /**
     * 是否展示弹窗开关
     *
     * @param messageVO
     * @return
     */
    private boolean isShowDialogConfigOpen(MessageVO messageVO) {
        // messageVO must be non-null; a null type is handled below.
        MessageTypeEnum tempMessageTypeEnum = messageVO.getType();
        // Starts true, so a missing type or service falls back to showing the dialog after
        // logging.
        boolean result = true;
        if (tempMessageTypeEnum == null || voiceConfigService == null) {
            Logger2.error(TAG, "[isShowDialogConfigOpen] error:messageType=" + tempMessageTypeEnum + ",ISettingVoiceConfigService=" + voiceConfigService);
        } else {
            // Both scan directions and the front QR code share the single SCAN_GUN_PAY dialog
            // switch.
            if (tempMessageTypeEnum == MessageTypeEnum.PAY_B_SCAN_C || tempMessageTypeEnum == MessageTypeEnum.PAY_C_SCAN_B || tempMessageTypeEnum == MessageTypeEnum.PAY_FRONT_QR_CODE) {
                if (voiceConfigService.isDialogSwitchOpen(VoiceConfig.Type.SCAN_GUN_PAY)) {
                    Logger2.info(TAG, "[isShowDialogConfigOpen]  YES");
                    result = true;
                } else {
                    Logger2.info(TAG, "[isShowDialogConfigOpen]  NO - 扫码支付消息弹窗开关关闭了");
                    result = false;
                }
            } else {
                result = true;
            }

        }
        return result;
    }
}
