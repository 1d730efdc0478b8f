/*
 * Wraps a StockParams result with a display message, a unit and a second message, so the shopping
 * cart can ask whether an item can be sold. Instances come only from create, whose constructor
 * collapses a NONE stock type, and OVERSTOCK when AppInfo.appCode is 58, into the shared
 * StockParams.NONE with empty strings. The query methods then delegate to the held StockParams for
 * type, quantity and sufficiency.
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public final class StockState {

    /**
     * Shared empty result: the constructor maps it to StockParams.NONE with every string empty, so
     * it carries no unit.
     */
    public static final StockState EMPTY = new StockState(StockParams.NONE, "");

    private StockParams state;
    private String message;
    private String unit;
    private String messageForTea;

    public KtGoodsStockTypeEnum getStockType() {
        return state.getStockType();
    }

    public double getQuantity() {
        return state.getQuantity();
    }

    public String getUnit() {
        return unit;
    }

    @Deprecated
    public boolean isStockInsufficient() {
        return !state.isSufficient();
    }

    public boolean isStockSufficient() {
        return state.isSufficient();
    }

    public String getMessage() {
        return message;
    }

    public String getTeaMessage() {
        return this.messageForTea;
    }

    /** 没有库存限制 */
    public boolean isNormal() {
        return isStockNone();
    }

    /** 可售时价格正常显示 */
    public boolean isPriceEnable() {
        return !isUnavailable();
    }

    public boolean isStockNone() {
        return state.getStockType() == KtGoodsStockTypeEnum.NONE;
    }

    /**
     * The four listed types always count as unavailable, and NONE and any other type never do.
     * OVERSTOCK is unavailable only when its quantity is below 0.0001, so 0 gives true and 1 gives
     * false.
     */
    public boolean isUnavailable() {
        switch (state.getStockType()) {
            case SELL_OUT:
            case OVERSOLD:
            case STOP_SALE_TODAY:
            case UNDERSTOCK:
                return true;
            case OVERSTOCK://特殊情况
                return Double.compare(state.getQuantity(), 0.0001) < 0;
            default:
                return false;
        }
    }

    public static StockState create(@NonNull StockParams state, @Nullable String unit) {
        return new StockState(state, unit);
    }

    private StockState(@NonNull StockParams state, @Nullable String unit) {
        // This branch also fires for OVERSTOCK when appCode equals 58, so isStockNone then reports
        // true for that result.
        if (state.getStockType() == KtGoodsStockTypeEnum.NONE || (AppInfo.appCode == 58 && state.getStockType() == KtGoodsStockTypeEnum.OVERSTOCK )) {
            this.state = StockParams.NONE;
            this.message = "";
            this.unit = "";
            this.messageForTea = "";
        } else {
            this.state = state;
            // The message is built from the raw unit argument, before the empty-unit default below
            // is applied.
            this.message = state.getMessage(unit);
            // A null or empty unit becomes 份, so getUnit returns an empty string only in the NONE
            // branch.
            this.unit = StringUtils2.isEmpty(unit) ? "份" : unit;
            this.messageForTea = state.getMessageForTea();
        }
    }

    @Override
    public String toString() {
        return "StockState{" +
                "result=" + state +
                ", message='" + message + '\'' +
                ", unit='" + unit + '\'' +
                ", messageForTea='" + messageForTea + '\'' +
                '}';
    }
}
