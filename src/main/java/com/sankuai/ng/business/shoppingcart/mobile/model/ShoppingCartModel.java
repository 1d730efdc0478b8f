/*
 * Builds the cart model by adding selection, flag and count handling on top of OrderCartReader's
 * order and goods reads. The selected goods is kept only as a uuid and is looked up in
 * GoodsManager on each read. isMergeable and isLocked always answer false.
 */
package com.sankuai.ng.business.shoppingcart.mobile.model;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ShoppingCartModel extends OrderCartReader implements CartModel {

    private IShoppingCartOperation cartOperation;
    private OrderFacade orderOperation;

    private boolean takeOut;
    private boolean dirty;
    private boolean enabled;
    private String goodsUuid;
    private boolean checked;
    private boolean flagged;
    private boolean printKitchen;

    private int count;
    private String goodsUuidExtra;
    private OperationEnum operation;

    /**
     * Insertion-ordered and free of duplicates.
     */
    private final Set<String> tempGoodsUuids = new LinkedHashSet<>();

    private String orderInfo;

    @Override
    public IGoods getSelectedGoods() {
        return GoodsManager.getInstance().getGoods(goodsUuid);
    }

    @Override
    public List<IGoods> getFormalGoods() {
        // The tests here and in getTempGoods check TEMP status in opposite ways, so each cart
        // goods meets exactly one of them.
        return Stream.of(getCartGoods()).filter(g -> g.getStatus() != GoodsStatusEnum.TEMP).toList();
    }

    @Override
    public List<IGoods> getTempGoods() {
        return Stream.of(getCartGoods()).filter(g -> g.getStatus() == GoodsStatusEnum.TEMP).toList();
    }

    @Override
    public void setSelectedGoods(IGoods selectedGoods) {
        // A null goods clears the selection; an unchanged uuid leaves the field as it is.
        String targetUuid = selectedGoods == null ? null : selectedGoods.getUUID();
        if (!StringUtils2.isEqual(targetUuid, goodsUuid)) {
            this.goodsUuid = targetUuid;
        }
    }

    @Override
    public int getCartCount2() {
        // Returns 0, and setCartCount2 does nothing, while no order is loaded.
        return getOrder() != null ? getOrder().getCartCount() : 0;
    }

    @Override
    public void setCartCount2(int cartCount) {
        if (getOrder() != null) {
            getOrder().setCartCount(cartCount);
        }
    }

    private boolean isOrderFromOtherDevice() {
        Order order = getOrder();
        // True only for a snack order with a non-empty id whose base device id differs from this
        // device's id in ShopInfoManager.
        return order != null && !StringUtils2.isEmpty(order.getOrderId()) && isSnack2() && order.getBase().getDeviceId() != ShopInfoManager.getInstance().getDeviceId();
    }

    @Override
    public boolean isMergeable() {
        return false;
    }

    @Override
    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public String getOrderInfo() {
        return OrderHelper.getPickupNo2(getOrder());
    }

    @Override
    public boolean isTakeOut() {
        // Either the takeOut field or the order's strike count decides; for an order whose base
        // strike count is 2, StrikeCountMapper makes this true even when takeOut is false.
        return takeOut || Optional.ofNullable(getOrder()).map(StrikeCountMapper.INSTANCE).orElse(false);
    }

    /**
     * Stores into goodsUuidExtra, which getSelectedGoods does not read; the selection changes only
     * through setSelectedGoods.
     */
    @Override
    public void setGoodsUuid(String goodsUuid) {
        this.goodsUuidExtra = goodsUuid;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public long getVipCardId2() {
        // Gives 0 without an order and otherwise expects the order's base to be set.
        Order order = getOrder();
        return order == null ? 0 : order.getBase().getVipCardId();
    }
}
