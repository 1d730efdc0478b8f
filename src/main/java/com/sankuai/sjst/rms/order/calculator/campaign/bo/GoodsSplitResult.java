package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *      对 order 中指定的商品，按照指定的商品的个数sz，拆分成sz + (total -sz)两部分
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GoodsSplitResult {

    /**
     * 剩余商品
     */
    List<OrderGoods> remainingGoodsList;

    /**
     * 拆分出的商品
     */
    List<OrderGoods> splitGoodsList;

    /**
     * 拆分出来的商品的原始商品编号映射, key: 拆分出来的商品编号 value：原始的商品编号
     */
    Map<String/*splitGoodsNo*/, String/*originSplitGoodsNo*/> originSplitGoodsNoMap;

    /**
     * 拆分出来的商品的原始商品映射，key: 拆分出来的商品编号，value:  原始商品
     */
    Map<String/*splitGoodsNo*/, OrderGoods/*originSplitGoods*/> originSplitGoodsMap;
}
