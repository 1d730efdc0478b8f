/*
 * 消息中心分页数据到达的事件：类目、页码、成功与否、总页数与本页消息，失败时带错误信息
 */
package com.sankuai.ng.business.messagecenter.common.bean;

import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.rxbus.RxEvent;

import java.util.List;

import lombok.Getter;

/**
 * Getters only, through Lombok. Which constructor was used decides which fields are filled.
 */
@Getter
public class MessageDataReceivedEvent implements RxEvent {
    private final MessageCatalogEnum catalog;
    private final int page;
    private final boolean success;
    private int totalPage;
    private List<MessageVO> messages;
    private String error;

    /**
     * Success form: error stays null.
     */
    public MessageDataReceivedEvent(MessageCatalogEnum catalog, int page, boolean success, int totalPage, List<MessageVO> messages) {
        this.catalog = catalog;
        this.page = page;
        this.success = success;
        this.totalPage = totalPage;
        this.messages = messages;
    }

    /**
     * Failure form: totalPage stays 0 and messages stays null, so readers must check success
     * before using them.
     */
    public MessageDataReceivedEvent(MessageCatalogEnum catalog, int page, boolean success, String error) {
        this.catalog = catalog;
        this.page = page;
        this.success = success;
        this.error = error;
    }
}
