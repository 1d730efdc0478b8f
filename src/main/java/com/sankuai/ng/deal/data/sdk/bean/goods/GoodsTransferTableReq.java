/*
 * 转菜到一张空桌时随请求提交的开台参数：区域、桌台、就餐人数，以及是否带上必点菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

/**
 * A plain holder with public mutable fields and no constructor, so unset fields stay 0 or false.
 */
public class GoodsTransferTableReq {

    public int areaId;

    public long tableId;

    public int customerCount;

    public boolean includeMandatoryDishes;
}
