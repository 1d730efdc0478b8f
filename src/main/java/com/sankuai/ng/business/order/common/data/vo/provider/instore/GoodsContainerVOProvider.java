/*
 * Produces the goods section of an in-store order detail as a list holding one GoodsContainerVO.
 * When the order has goods, it copies a few order-base fields into a CommonGoodsBase and pairs it
 * with the current goods list. That pair goes to RefundGoodsProvider, together with a
 * discount-converted Order when the feature setting allows. When either goods list is empty it
 * returns a placeholder container with zero items and a zero total.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.sankuai.ng.business.order.common.data.to.common.CommonGoodsBase;
import com.sankuai.ng.business.order.common.data.to.converter.instore.OrderDiscountConverter;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.common.GoodsContainerVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.provider.ProviderFactory;
import com.sankuai.ng.business.order.common.data.vo.provider.common.RefundGoodsProvider;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.business.order.utils.OrderSettingUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsContainerVOProvider implements Converter2<OrderInStoreDetail, List<GoodsContainerVO>> {

    private static final String TAG = "GoodsContainerVOProvider";

    @Override
    public List<GoodsContainerVO> convert(OrderInStoreDetail detail) {
        // Emptiness is checked on getGoods here but on getCurrentGoodsList inside
        // buildGoodsContainers, so both lists must hold items for a real container.
        if (CollectionUtils2.isEmpty((Collection<?>) detail.getGoods())) {
            return buildPlaceholderContainer(detail);
        }
        return buildGoodsContainers(detail);
    }

    private List<GoodsContainerVO> buildGoodsContainers(OrderInStoreDetail detail) {
        // The Order is only converted when the feature setting is on; otherwise
        // RefundGoodsProvider receives a null order.
        boolean isDiscountFeatureEnabled = OrderSettingUtils.isEitherFeatureEnabled();
        Order order = isDiscountFeatureEnabled ? OrderConverter.getConverter(OrderDiscountConverter.class).from(detail) : null;
        List<GoodsContainerVO> goodsContainerVOList = new ArrayList<>();
        List<IGoods> goodsList = getCurrentGoods(detail);

        if (CollectionUtils2.isEmpty((Collection<?>) goodsList)) {
            goodsContainerVOList = buildPlaceholderContainer(detail);
        } else {
            goodsContainerVOList.add(buildContainer(order, detail.getOrderBaseShowInBaseInfo(), goodsList));
        }
        return goodsContainerVOList;

    }

    private Map<String, IGoods> indexGoodsByUuid(List<IGoods> goods) {
        Map<String, IGoods> indexedInGoodsMap = new HashMap<>();
        if (!CollectionUtils2.isEmpty((Collection<?>) goods)) {
            for (IGoods orderInGoods : goods) {
                indexedInGoodsMap.put(orderInGoods.getUUID(), orderInGoods);
            }
        }
        return indexedInGoodsMap;
    }

    /**
     * Delegates to getCurrentGoodsList; buildGoodsContainers takes the goods to show from here.
     */
    public static List<IGoods> getCurrentGoods(OrderInStoreDetail detail) {
        return detail.getCurrentGoodsList();
    }

    private List<GoodsContainerVO> buildPlaceholderContainer(OrderInStoreDetail detail) {

        GoodsContainerVO goodsContainer = new GoodsContainerVO();
        goodsContainer.containerType = 1;
        // A pickup number prefixes the title, e.g. pickup number A12 gives "A12-菜品信息"; with none
        // the title is the plain goods-information text.
        goodsContainer.title = StringUtils2.isEmpty((CharSequence) detail.getOrderBaseShowInBaseInfo().getPickupNo()) ? "菜品信息" : detail.getOrderBaseShowInBaseInfo().getPickupNo() + "-菜品信息";
        // The summary is filled with a fixed zero count and zero amount, matching the absence of
        // goods.
        goodsContainer.summary = OrderDisplayUtils.format("共%1$d项，合计%2$s", 0, "¥0");
        List<GoodsContainerVO> goodsContainerVOList = new ArrayList<>();
        goodsContainerVOList.add(goodsContainer);
        return goodsContainerVOList;
    }

    /**
     * Logs and returns null when orderBase is null or the goods list is empty. Otherwise it copies
     * only comment, adjust type and pickup number into a fresh CommonGoodsBase, so
     * RefundGoodsProvider sees just those base fields next to the goods.
     */
    private GoodsContainerVO buildContainer(Order order, OrderBase orderBase, List<IGoods> curGoodsList) {
        GoodsContainerVO result = null;
        if (orderBase == null) {
            Logger2.e(TAG, "******orderBase is null *******");
        } else if (CollectionUtils2.isEmpty((Collection<?>) curGoodsList)) {
            Logger2.e(TAG, "******goodsList is null *******");
        } else {
            CommonGoodsBase base = new CommonGoodsBase();
            base.setComment(orderBase.getComment());
            base.setAdjustType(orderBase.getAdjustType());
            base.setPickupNo(orderBase.getPickupNo());

            Pair origin = new Pair<>(base, curGoodsList);

            // setOrder runs before provide so the provider holds the discount order, or null, when
            // it builds the container from the pair.
            result = ProviderFactory.getProvider(RefundGoodsProvider.class).setOrder(order).provide(origin);
        }
        return result;
    }
}
