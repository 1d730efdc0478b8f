/*
 * 云端下载的售卖计划日志列表：门店据此补存本地的售卖计划操作日志（GoodsSalePlanLogDO）。
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;

@Data
public class DownloadSellingPlanLogListResp {

    /**
     * 售卖计划日志列表
     */
    private List<SellingPlanLogDTO> planLogList;

    /**
     * 一条售卖计划日志
     */
    @Data
    public static class SellingPlanLogDTO {

        /**
         * 商品id
         */
        private Long itemId;

        /**
         * 商品类型
         */
        private Integer itemType;

        /**
         * 操作类型
         */
        private Integer operateType;

        /**
         * 数量变化原因
         */
        private Integer reason;

        /**
         * 变化数量
         */
        private Double quantity;

        /**
         * 剩余数量
         */
        private Double remainQuantity;

        /**
         * 操作人
         */
        private Integer operator;

        /**
         * 操作时间
         */
        private Long operateTime;
    }
}
