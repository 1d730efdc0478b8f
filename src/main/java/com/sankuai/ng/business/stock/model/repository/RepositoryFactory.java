/*
 * Maps a GoodsSourceType to the singleton stock repository for that channel: SHOP goes to
 * ShopStockRepositoryImpl, WAIMAI_MEITUAN to MeituanStockRepository and WAIMAI_ELEME to
 * ElemeStockRepository. The class holds no state and cannot be instantiated. Both lookups return
 * null rather than throwing when the type is null or has no mapping.
 */
package com.sankuai.ng.business.stock.model.repository;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.repository.base.StockRepository;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.model.repository.waimai.base.WaimaiStockRepository;
import com.sankuai.ng.business.stock.model.repository.waimai.eleme.ElemeStockRepository;
import com.sankuai.ng.business.stock.model.repository.waimai.meituan.MeituanStockRepository;

public final class RepositoryFactory {

    private RepositoryFactory() {
    }

    /**
     * 根据商品来源类型获取对应的库存仓库
     *
     * @param goodsSourceType {@code GoodsSourceType}
     * @return {@code StockRepository}，类型为空或不支持时返回 null
     */
    public static StockRepository createRepository(GoodsSourceType goodsSourceType) {
        // Stays null unless a case below assigns it, which gives the documented null for a null or
        // unsupported type.
        StockRepository stockRepository = null;
        if (goodsSourceType != null) {
            switch (goodsSourceType) {
                case SHOP:
                    stockRepository = ShopStockRepositoryImpl.getInstance();
                    break;
                case WAIMAI_MEITUAN:
                    stockRepository = MeituanStockRepository.getInstance();
                    break;
                case WAIMAI_ELEME:
                    stockRepository = ElemeStockRepository.getInstance();
                    break;
                default:
                    break;
            }
        }
        return stockRepository;
    }

    /**
     * Uses the same dispatch as createRepository but covers only the two delivery channels, so
     * SHOP yields null just as null or any other value does. Callers must null-check before using
     * the WaimaiStockRepository-typed result.
     */
    public static WaimaiStockRepository createWaimaiRepository(GoodsSourceType goodsSourceType) {
        WaimaiStockRepository stockRepository = null;
        if (goodsSourceType != null) {
            switch (goodsSourceType) {
                case WAIMAI_MEITUAN:
                    stockRepository = MeituanStockRepository.getInstance();
                    break;
                case WAIMAI_ELEME:
                    stockRepository = ElemeStockRepository.getInstance();
                    break;
                default:
                    break;
            }
        }
        return stockRepository;
    }
}
