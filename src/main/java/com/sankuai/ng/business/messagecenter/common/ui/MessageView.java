/*
 * 消息弹窗上用户动作的回调：消息、动作以及是否加入待办
 */
package com.sankuai.ng.business.messagecenter.common.ui;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;

public interface MessageView {

    /**
     * The action comes as UserActionVO.UserActionEnum, not the whole UserActionVO, so implementers
     * branch on the enum value alone.
     */
    void onViewAction(MessageVO message, UserActionVO.UserActionEnum actionEnum, boolean addToTODO);
}
