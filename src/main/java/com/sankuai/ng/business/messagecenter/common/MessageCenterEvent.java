/*
 * 消息中心发出的用户动作事件：消息与动作（关闭、自动关闭、点击主体或按钮）
 */
package com.sankuai.ng.business.messagecenter.common;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.rxbus.RxEvent;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Lombok generates getters and a constructor taking fromTodo, message and action in field order.
 * All fields are final, so an event cannot change after it is posted.
 */
@Getter
@AllArgsConstructor
public class MessageCenterEvent implements RxEvent {
    private final boolean fromTodo;
    private final MessageVO message;
    private final UserActionVO.UserActionEnum action;
}
