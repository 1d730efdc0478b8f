/*
 * Copies each field of a book-order query request into a new BookOrderQueryParam for the service
 * layer, one to one, including page number, page size and the last order id and sort time.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.sjst.rms.ls.order.service.param.BookOrderQueryParam;
import com.sankuai.sjst.rms.ls.order.to.BookOrderQueryReq;

/**
 * @description: 预定转换器
 */
public class BookOrderControllerConverter {

    /**
     * A null req throws NullPointerException at the first getter.
     */
    public static BookOrderQueryParam convertToOrderQuery(BookOrderQueryReq req) {
        BookOrderQueryParam param = new BookOrderQueryParam();
        param.setBusinessType(req.getBusinessType());
        param.setType(req.getType());
        param.setSource(req.getSource());
        param.setBookStatus(req.getBookStatus());
        param.setBeginTime(req.getBeginTime());
        param.setEndTime(req.getEndTime());
        param.setPageNo(req.getPageNo());
        param.setPageSize(req.getPageSize());
        // 翻页参数
        param.setLastOrderId(req.getLastOrderId());
        param.setLastSortTime(req.getLastSortTime());
        return param;
    }
}
