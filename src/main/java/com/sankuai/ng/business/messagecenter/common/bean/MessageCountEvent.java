/*
 * 站内信未读数查询结果的事件：类目、数量、成功与否与错误信息
 */
package com.sankuai.ng.business.messagecenter.common.bean;

import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.rxbus.RxEvent;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Lombok builds a constructor in field order (catalog, count, success, error) plus getters. No
 * check ties error to success here.
 */
@Getter
@AllArgsConstructor
public class MessageCountEvent implements RxEvent {
    private final MessageCatalogEnum catalog;
    private final int count;
    private final boolean success;
    private final String error;
}
