/*
 * 库存管理入口：kmpEnable 为远程配置的 KMP 库存开关（启动时 HostInitializer 写入），
 * getInstance 给出 KMP 库存的实现 StockManagerWrapper；init / release 成对调用。
 */
package com.sankuai.ng.deal.common.sdk.stock;

import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockEntity;

import io.reactivex.Observable;

/**
 * getInstance returns the StockManagerWrapper instance without consulting kmpEnable.
 */
public abstract class StockManager {

    /**
     * Public, static, non-volatile flag written at startup, so code reading it before that sees
     * false.
     */
    public static boolean kmpEnable;

    public static StockManager getInstance() {
        return StockManagerWrapper.getInstance();
    }

    public abstract void init();

    public abstract void release();

    public abstract GoodsStockInfo getStockInfo(long id);

    public abstract GoodsStockInfo getSkuStockInfo(long skuId);

    public abstract StockEntity getStock(long id);

    public abstract StockEntity getSkuStock(long skuId);

    public abstract boolean isEnabled();

    public abstract StockEntity getRawStock(long skuId);

    public abstract void requestStockSync(boolean isRequest);

    public abstract Observable<Boolean> refreshStockFromLS();

    public abstract void reset();
}
