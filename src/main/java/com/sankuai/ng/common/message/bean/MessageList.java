/*
 * 消息中心（站内信）列表查询的结果：分页信息与本页的消息条目
 */
package com.sankuai.ng.common.message.bean;

import com.sankuai.ng.common.annotation.Keep;

import java.util.List;

import lombok.Data;

@Data
@Keep
public class MessageList {

    private Page page;

    private List<MessageItem> items;

    @Data
    @Keep
    public static class Page {
        private int pageNo;
        private int totalPageSize;
    }

    @Data
    @Keep
    public static class MessageItem {
        private long messageId;
        private int type;
        private int subType;
        private String title;
        private String header;
        private String content;
        /**
         * Boxed, so an absent status stays null, and unboxing it to int throws
         * NullPointerException.
         */
        private Integer status;
        /**
         * 强制阅读秒数
         */
        private int readSeconds;
        private String buttonTips;
        private long createdTime;
    }
}
