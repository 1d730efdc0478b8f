/*
 * 营运消息的分类判断：类型与子类型拼成的类型码等于推送强提醒时，即推送的强提醒消息
 */
package com.sankuai.ng.business.messagecenter.common.bean;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

public final class BackendMsgEnum {

    private BackendMsgEnum() {
    }

    public static boolean isPushForceMessage(MessageVO messageVO) {
        // Checks the already-resolved message type, unlike the string overload, which rebuilds the
        // code.
        return messageVO != null && messageVO.getType() == MessageTypeEnum.FORCE_PUSH_BACKEND_MSG;
    }

    public static boolean isPushForceMessage(String type, String subType) {
        try {
            // Code is type times the module multiplier plus subType. With a multiplier of 100,
            // type "3" and subType "5" give 305.
            int code = Integer.parseInt(type) * MessageTypeEnum.getModuleSchemer() + Integer.parseInt(subType);
            return code == MessageTypeEnum.FORCE_PUSH_BACKEND_MSG.getTypeCode();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
