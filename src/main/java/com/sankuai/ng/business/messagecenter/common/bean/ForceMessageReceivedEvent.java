/*
 * 登录后拉取的强提醒消息到达的事件：类目、页码、成功与否、总页数与消息列表
 */
package com.sankuai.ng.business.messagecenter.common.bean;

import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.rxbus.RxEvent;

import java.util.List;

import lombok.Getter;

/**
 * Lombok adds getters only. totalPage and messages are not final, but with no setters they stay as
 * constructed.
 */
@Getter
public class ForceMessageReceivedEvent implements RxEvent {
    private final MessageCatalogEnum catalog;
    private final int page;
    private final boolean success;
    private int totalPage;
    private List<MessageVO> messages;

    public ForceMessageReceivedEvent(MessageCatalogEnum catalog, int page, boolean success, int totalPage, List<MessageVO> messages) {
        this.catalog = catalog;
        this.page = page;
        this.success = success;
        this.totalPage = totalPage;
        // The list is stored as passed, not copied.
        this.messages = messages;
    }
}
