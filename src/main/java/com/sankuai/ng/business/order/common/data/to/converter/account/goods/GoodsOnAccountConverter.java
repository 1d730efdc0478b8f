/*
 * Produces a sorted IGoods list from a whole order detail. Items are converted to OrderGoods
 * through GoodsConverterAdapter and ordered by creation time, with a unionGroup string as the
 * tie-break. They are then grouped by a goods map converter: a GoodsMapConverter built from the
 * sub order ids for a parent union order, and the shared one from OrderConverter otherwise. The
 * map's values are finally sorted by IGoods natural order.
 */
package com.sankuai.ng.business.order.common.data.to.converter.account.goods;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.account.OrderDetailTO;
import com.sankuai.ng.business.order.common.data.to.account.SubOrderTO;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsMapConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 订单详情中的 OrderGoods 转换器
 *
 */
public class GoodsOnAccountConverter extends BaseConverter<OrderDetailTO, List<IGoods>> {

    @Override
    protected List<IGoods> fromInternal(@NotNull OrderDetailTO orderDetailTO) {
        // An empty item list returns an immutable empty list, while an empty map later returns
        // null, so callers can see two different empty results.
        if (CollectionUtils2.isEmpty(orderDetailTO.getItemList())) {
            return Collections.emptyList();
        }

        // 订单项基础信息列表
        List<OrderGoods> rawGoodsList = Stream.of(orderDetailTO.getItemList())
                .map(OrderConverter.getAdapter(GoodsConverterAdapter.class)::from).toList();

        // 创建时间相同且都有unionGroup时按unionGroup逐字符比较, 创建时间相同时无unionGroup的排在前面, 否则按创建时间升序
        Collections.sort(rawGoodsList, new Comparator<OrderGoods>() {
            @Override
            public int compare(OrderGoods goods, OrderGoods t1) {
                // A null element is treated as equal to any other element.
                if (goods == null || t1 == null) {
                    return 0;
                }
                // String order decides only when both creation times match and both unionGroup
                // values are non-empty; e.g. with equal times, "A1" against "A10" matches on every
                // character of "A1", and since "A1" is shorter it returns -1 and sorts first.
                if (goods.getCreatedTime() == t1.getCreatedTime()
                        && !StringUtils2.isEmpty(goods.unionGroup)
                        && !StringUtils2.isEmpty(t1.unionGroup)) {
                    String s1= goods.getUnionGroup();
                    String s2= t1.getUnionGroup();
                    for(int i = 0; i < s1.length(); i++){
                        // s2是s1的前缀时s1排在后面
                        if(i >= s2.length()){
                            return 1;
                        }
                        char c1 = s1.charAt(i);
                        char c2 = s2.charAt(i);
                        if(c1 == c2){
                            continue;
                        }else{
                            return Character.compare(c1, c2);
                        }
                    }
                    // s1是s2的前缀时s1排在前面
                    if (s1.length() < s2.length()) {
                        return -1;
                    }
                    // Equal unionGroup strings fall through to this time comparison, which here
                    // always yields 0 because the times were already equal.
                    return Long.compare(goods.getCreatedTime(), t1.getCreatedTime());
                }
                if (goods.getCreatedTime() == t1.getCreatedTime()) {
                    return Boolean.compare(!StringUtils2.isEmpty(goods.unionGroup),
                            !StringUtils2.isEmpty(t1.unionGroup));
                }
                return Long.compare(goods.getCreatedTime(), t1.getCreatedTime());
            }
        });

        Map<?, ? extends IGoods> goodsMap;
        // A parent union order passes its sub order ids into a new GoodsMapConverter; a non-union
        // order, or a detail with no orderBase, uses the shared converter.
        if (checkOrderTOIsUnionOrder(orderDetailTO)) {
            goodsMap = new GoodsMapConverter(getSubOrderIds(orderDetailTO.getSubOrderList())).from(rawGoodsList);
        } else {
            // 处理成账单项映射
            goodsMap = OrderConverter.goodsConverter().from(rawGoodsList);
        }


        // Null, not an empty list, when the map is empty.
        List<IGoods> goodsItemList = null;
        if (!CollectionUtils2.isEmpty(goodsMap)) {
            goodsItemList = new ArrayList<>(goodsMap.values());
            Collections.sort(goodsItemList);
        }
        return goodsItemList;
    }

    /**
     * Reverse conversion returns null instead of throwing, unlike the other converters in this
     * package.
     */
    @Override
    protected OrderDetailTO toInternal(@NotNull List<IGoods> iGoodsList) {
        return null;
    }

    /**
     * A null or empty sub order list gives an empty mutable list, never null; ids keep the sub
     * order sequence, including any null ids.
     */
    private List<String> getSubOrderIds(List<SubOrderTO> subOrderTOS) {
        List<String> subOrderIds = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(subOrderTOS)) {
            for (SubOrderTO subOrderTO : subOrderTOS) {
                subOrderIds.add(subOrderTO.getOrderID());
            }
        }
        return subOrderIds;
    }

    /**
     * Returns false when the detail or its orderBase is null, and true only when unionType equals
     * the PARENT code.
     */
    public boolean checkOrderTOIsUnionOrder(OrderDetailTO orderDetailTO) {
        return orderDetailTO != null && orderDetailTO.getOrderBase() != null
                && orderDetailTO.getOrderBase().getUnionType() == OrderUnionTypeEnum.PARENT.getCode();
    }
}
