/*
 * Thrift request that marks goods on a takeout order sellable or unsellable, either every item or
 * those listed. It extends the order-by-id request and adds the operation code, the all-goods
 * switch, the per-item list and the callback flag. The first three fields are public, so callers
 * can use them directly or through the accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request.wm;

import java.util.List;

/**
 * Thrift 商单单个商品处理
 */
public class WmOrderOperateGoodsThriftReq extends WmOrderOperateByIdReq {

    /**
     * 1-可售卖 2-不可售卖
     */
    public Integer operateType;

    /**
     * 是否处理所有商品
     */
    public Boolean isOperateAllGoods;

    /**
     * 操作商品信息
     */
    public List<OperateGoodsInfo> operateGoodsInfoList;

    /**
     * 是否屏蔽外卖侧回调
     */
    private Boolean isCallBackReport;

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    /**
     * Under JavaBeans naming, the property behind this getter/setter pair is called
     * operateAllGoods, not isOperateAllGoods like the field.
     */
    public Boolean getOperateAllGoods() {
        return isOperateAllGoods;
    }

    public void setOperateAllGoods(Boolean operateAllGoods) {
        isOperateAllGoods = operateAllGoods;
    }

    public List<OperateGoodsInfo> getOperateGoodsInfoList() {
        return operateGoodsInfoList;
    }

    public void setOperateGoodsInfoList(List<OperateGoodsInfo> operateGoodsInfoList) {
        this.operateGoodsInfoList = operateGoodsInfoList;
    }

    /**
     * One affected item. The quantity is held as text, so any numeric check is left to the reader
     * of the request.
     */
    public static class OperateGoodsInfo{
        /**
         * 渠道 SKU ID
         */
        public String platformItemSku;

        /**
         * 商品数量
         */
        public String quantity;

        /**
         * 客人类型 1-赠送 2-可售卖（预留）
         */
        public Integer type;

        /**
         * itemNo表示唯一菜品
         */
        private String itemNo;

        public String getPlatformItemSku() {
            return platformItemSku;
        }

        public void setPlatformItemSku(String platformItemSku) {
            this.platformItemSku = platformItemSku;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getItemNo() {
            return itemNo;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }
    }

    /**
     * The accessor pair exposes the private isCallBackReport field as the property callBackReport,
     * dropping the "is" prefix.
     */
    public Boolean getCallBackReport() {
        return isCallBackReport;
    }

    public void setCallBackReport(Boolean callBackReport) {
        isCallBackReport = callBackReport;
    }
}
