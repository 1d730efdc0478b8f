/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 做法、加料的互斥：本代替品不计算规则，总是回答成功且没有被互斥的做法、加料
 * （端上的商品配置不带互斥规则）。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale;

import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.GoodsSaleContext;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.GoodsSaleParam;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeGoodsTO;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.result.GoodsSaleResult;

import java.util.Collections;

public final class GoodsPropertyRuleManager {

    private GoodsPropertyRuleManager() {
    }

    public static GoodsSaleResult getMutexProperties(GoodsSaleParam param, TradeGoodsTO tradeGoods, GoodsSaleContext context) {
        GoodsSaleResult result = new GoodsSaleResult();
        result.setSuccess(true);
        result.setMutexMethodTOMap(Collections.emptyMap());
        result.setMutexSideTOMap(Collections.emptyMap());
        return result;
    }
}
