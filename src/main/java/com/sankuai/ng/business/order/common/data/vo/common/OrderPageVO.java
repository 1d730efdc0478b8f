/*
 * Holds paging counters and formats a one-line summary giving the total record count and the
 * record range shown on the current page.
 */
package com.sankuai.ng.business.order.common.data.vo.common;

import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.annotation.Keep;

@Keep
public class OrderPageVO {
    public int totalCount;
    public int totalPage;
    public int pageSize;
    public int pageNo;

    public String getPageInfoString() {
        // pageNo is 1-based. For example, pageNo 3, pageSize 20 and totalCount 45 give a start of
        // 41 and an end of 60, which is clipped to 45.
        final int startRecord = (pageNo - 1) * pageSize + 1;
        int endRecord = (pageNo - 1) * pageSize + pageSize;
        if (endRecord > totalCount) {
            endRecord = totalCount;
        }
        return OrderDisplayUtils.formatString("共%1$s条记录，本页展示%2$s-%3$s", totalCount, startRecord, endRecord);
    }
}
