/*
 * Holds one page of pulled orders as a single string, plus the cursor and page size for requesting
 * the next page.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class OrderPullResp {

    /**
     * 订单信息
     */
    private String orders;

    /**
     * 请求下一页数据的指针
     */
    private String nextOffsetOrderId;

    /**
     * pageSize大小
     */
    private Integer limit;

}
