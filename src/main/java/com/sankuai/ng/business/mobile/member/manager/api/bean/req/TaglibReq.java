/*
 * 查询门店标签库的请求：页码与每页条数，转成查询参数 map 发出。
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.req;

import com.sankuai.ng.common.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

/**
 * A paging query whose two values are set through the constructor, though the fields stay public
 * and writable afterwards.
 */
@Keep
public class TaglibReq {

    public int pageNum;

    public int size;

    public TaglibReq(int pageNum, int size) {
        this.pageNum = pageNum;
        this.size = size;
    }

    /**
     * Builds a fresh map on each call, so changes to the result do not touch this request; e.g.
     * TaglibReq(2, 20) gives {pageNum=2, size=20}, both as decimal strings.
     */
    public Map<String, String> convertToMap() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("size", String.valueOf(size));
        return map;
    }
}
