/*
 * Collects what is needed to pick one goods item: ids, expected count, combo flag, name, a
 * callback and a ready flag. The combo flag decides which of two configs can be read.
 * getSpuOptional serves plain goods and getComboSpuOptional serves combos; each loads its config
 * by goodsId from the goods facade on first use and caches it in a field that the setters can also
 * pre-fill.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

import com.annimon.stream.Optional;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.math.BigDecimal;

public class PickGoodsParams {
    private long goodsId;
    private long spuId;
    /**
     * Starts at zero rather than null, so callers get a usable BigDecimal unless
     * setExpectPickingCount is given null.
     */
    private BigDecimal expectPickingCount = BigDecimal.ZERO;
    private boolean isCombo;
    private GoodsConfig spu;
    private ComboSkuConfig comboSpu;
    private String goodsName;
    private Runnable callback;

    private boolean ready = false;


    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Pre-fills the cache that getSpuOptional reads, so no lookup happens. The value is still
     * hidden while goodsId is not positive or the combo flag is set.
     */
    public void setSpu(GoodsConfig spu) {
        this.spu = spu;
    }

    public void setComboSpu(ComboSkuConfig comboSpu) {
        this.comboSpu = comboSpu;
    }


    /**
     * Returns false whatever the fields hold; isPartial below does the same.
     */
    public boolean isSplittable() {
        return false;
    }

    public boolean isPartial() {
        return false;
    }

    public Runnable getCallback() {
        return callback;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public BigDecimal getExpectPickingCount() {
        return expectPickingCount;
    }

    public void setExpectPickingCount(BigDecimal expectPickingCount) {
        this.expectPickingCount = expectPickingCount;
    }

    public boolean isCombo() {
        return isCombo;
    }

    /**
     * Switching this flag flips which optional getter may return a value. A config cached under
     * the other mode is kept, not cleared.
     */
    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    /**
     * A goodsId of 0 or less, or a combo, gives empty without a lookup. Otherwise the cached spu
     * is returned, or fetched by goodsId. A null fetch is not cached, so the next call queries
     * again.
     */
    public Optional<GoodsConfig> getSpuOptional() {
        if (this.goodsId <= 0 || isCombo()) {
            return Optional.empty();
        }
        if (spu == null) {
            spu = DataServiceFacade.getGoodsFacade().getGoodsConfig(this.goodsId);
        }
        return Optional.ofNullable(spu);
    }

    /**
     * Mirror of getSpuOptional for combos: it needs a positive goodsId and the combo flag, and it
     * loads the combo config by the same goodsId.
     */
    public Optional<ComboSkuConfig> getComboSpuOptional() {
        if (this.goodsId <= 0 || !isCombo()) {
            return Optional.empty();
        }
        if (comboSpu == null) {
            comboSpu = DataServiceFacade.getGoodsFacade().getComboSkuConfig(this.goodsId);
        }
        return Optional.ofNullable(comboSpu);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public String toString() {
        return "PickGoodsParams{" +
                "mId=" + goodsId +
                spuId +
                ", mExpectPickingCount=" + expectPickingCount +
                ", mIsCombo=" + isCombo +
                ", goodsName='" + goodsName +
                ready +
                '}';
    }
}
