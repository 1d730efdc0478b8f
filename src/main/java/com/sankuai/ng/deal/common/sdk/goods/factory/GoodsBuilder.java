/*
 * Base for fluent builders that create goods for a deal. Subclasses supply self(), so chained
 * with-methods return the concrete builder type, and build(), which turns the collected ids,
 * count, remark and flags into a goods object. The DealContext given at construction is read by
 * isManual, which treats every goods of a manual order as manual.
 */
package com.sankuai.ng.deal.common.sdk.goods.factory;

import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.data.sdk.DealContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.goods.ProductionGroupConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import io.reactivex.annotations.NonNull;

import java.util.Map;

/**
 * 商品生成抽象类
 *
 */
public abstract class GoodsBuilder<T extends GoodsBuilder<T>> {

    protected long spuId = 0;

    protected long skuId = 0;

    /**
     * Defaults to -1, while spuId and skuId default to 0, until withSpecs or the single-id setters
     * fill them.
     */
    protected long groupId = -1;

    protected int count;

    protected DealContext context;

    protected boolean temp = false;

    protected boolean timePrice = false;

    protected boolean manual;

    protected String remark;

    protected GoodsBuilder(@NonNull DealContext context) {
        // The time-price flag starts from the auto-pack setting; withTimePrice overrides it
        // afterwards.
        this.timePrice = GoodsManager.isAutoPack();
        this.context = context;
    }

    public T withSpecs(GoodsSpecs specs) {
        this.spuId = specs.getSpuId();
        this.skuId = specs.getSkuId();
        this.groupId = specs.getgroupId();
        return self();
    }

    public T withCount(int count) {
        this.count = count;
        return self();
    }

    public T withTemp(boolean temp) {
        this.temp = temp;
        return self();
    }

    protected ProductionGroupConverter getGoodsService() {
        return DataServiceFacade.goodsService();
    }

    public T withSpuId(long spuId) {
        this.spuId = spuId;
        return self();
    }

    public T withSkuId(long skuId) {
        this.skuId = skuId;
        return self();
    }

    public T withGroupId(long groupId) {
        this.groupId = groupId;
        return self();
    }

    public T withRemark(String remark) {
        this.remark = remark;
        return self();
    }

    public T withSpecCounts(Map<GoodsSpecs, Integer> counts) {
        return self();
    }

    /**
     * Writes the same remark field as withRemark, so whichever of the two is called last wins.
     */
    public T withComment(String comment) {
        this.remark = comment;
        return self();
    }

    public T withTimePrice(boolean timePrice) {
        this.timePrice = timePrice;
        return self();
    }

    public boolean isManual() {
        // A manual order forces true regardless of the flag set by setManual; the context's order
        // must be non-null here.
        if (context.getOrder().isManualOrder()) {
            return true;
        }
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public abstract <V extends IGoods> V build();

    protected abstract T self();
}
