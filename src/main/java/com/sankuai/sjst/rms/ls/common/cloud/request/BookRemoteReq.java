/*
 * Pairs a hand-over context with a detail request; the constructor sets both, and @Data adds
 * accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import com.sankuai.sjst.rms.ls.common.context.HandOverContext;

import lombok.Data;

/**
 * 远程单据请求参数类
 *
 */
@Data
public class BookRemoteReq {
    private HandOverContext context;
    private BookDetailReq req;

    public BookRemoteReq(HandOverContext context, BookDetailReq req) {
        this.context = context;
        this.req = req;
    }
}
