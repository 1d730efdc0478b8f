/*
 * 营运（后台）消息的扩展数据：消息ID、类型与子类型、强制阅读秒数和按钮文案，挂在 MessageVO 的 data 上
 */
package com.sankuai.ng.business.messagecenter.common.bean;

import lombok.Data;

@Data
public class BackendMsg {
    private String messageId;
    private String type;
    private String subType;
    /**
     * 强制阅读秒数
     */
    private int readSeconds;
    private String buttonTips;
}
