/*
 * Builds the goods section of a takeaway refund detail. When there are no refund items, convert
 * returns a placeholder section. Otherwise it assembles IGoods from the refund item list, clears
 * their pack flag and passes them to createRefundGoodsSection. That method fills the title, the
 * totals, one row per goods and a summary line with the count and amount. No state is kept between
 * calls.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.waimai;

import com.annimon.stream.p;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderBase;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderDetail;
import com.sankuai.ng.business.order.common.data.vo.common.GoodsContainerVO;
import com.sankuai.ng.business.order.common.data.vo.common.GoodsVo;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.business.order.utils.OrderGoodsUtils2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * 退菜信息提供者
 *
 */

public class RefundGoodsProvider implements Converter2<WmRefundOrderDetail, GoodsContainerVO> {

    @Override
    public GoodsContainerVO convert(WmRefundOrderDetail source) {
        GoodsContainerVO vo;
        // A null detail and an empty item list are treated alike: both produce the placeholder
        // section.
        if (source == null || CollectionUtils2.isEmpty(source.getRefundItemList())) {
            Logger2.e("refund_order_provider", "provide: ");
            vo = createEmptyGoodsSection();
        } else {
            List<IGoods> refundGoods = OrderGoodsUtils2.assembleRefundGoods(source.getRefundItemList());
            // The pack flag is cleared on every assembled goods before any rows are built from
            // them, so the rows see it as false.
            for (IGoods goods : refundGoods) {
                goods.setPack(false);
            }
            vo = createRefundGoodsSection(refundGoods, source);
        }
        return vo;
    }

    /**
     * In the placeholder section the summary shows a count of 0 and a total of ¥0. This is also
     * the only path that sets type.
     */
    private GoodsContainerVO createEmptyGoodsSection() {
        GoodsContainerVO vo = new GoodsContainerVO();
        vo.type = 1;
        vo.title = "菜品信息";
        vo.summary = OrderDisplayUtils.formatString("共%1$d项，合计%2$s", 0, "¥0");
        return vo;
    }

    private GoodsContainerVO createRefundGoodsSection(List<IGoods> refundGoods, WmRefundOrderDetail source) {
        GoodsContainerVO vo = new GoodsContainerVO();
        vo.title = "退菜信息";
        // totalPrice and amount both hold the detail's goods total, and amount is the value
        // formatted into the summary.
        vo.totalPrice = source.getGoodsTotalPrice();
        vo.amount = vo.totalPrice;
        vo.goodsList = buildGoodsItems(source.getRefundOrderBase(), refundGoods);
        vo.summary = OrderDisplayUtils.formatString("共%1$d项，合计%2$s",
                p.b(refundGoods).a(GoodsCountMapper.instance()).g(), MoneyUtils.formatPrice(vo.amount));
        return vo;
    }

    private List<GoodsVo> buildGoodsItems(WmRefundOrderBase source, List<IGoods> refundGoodsList) {
        // Get goods
        List<GoodsVo> goodsList;
        // Returns an immutable empty list when there are no goods; otherwise it builds one row per
        // goods, in input order.
        if (CollectionUtils2.isEmpty(refundGoodsList)) {
            goodsList = Collections.emptyList();
        } else {
            goodsList = new ArrayList<>();
            for (IGoods deal : refundGoodsList) {
                goodsList.add(OrderGoodsUtils2.buildGoodsItemVo(deal, true));
            }
        }
        return goodsList;
    }

}
