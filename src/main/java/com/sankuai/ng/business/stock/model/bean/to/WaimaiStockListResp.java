/*
 * 外卖渠道库存列表的应答。
 */
package com.sankuai.ng.business.stock.model.bean.to;

import java.util.List;

public class WaimaiStockListResp {

    private List<WaimaiStockTO> stockList;

    /**
     * Returns the held list itself, or null when no list was filled in; the class has no setter
     * for it.
     */
    public List<WaimaiStockTO> getStockList() {
        return stockList;
    }
}
