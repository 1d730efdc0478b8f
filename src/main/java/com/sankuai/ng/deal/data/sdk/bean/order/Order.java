/*
 * 端上的订单（点餐、购物车、结账共用的领域模型）：订单主信息 OrderBase、按菜品 UUID 存放的菜品表、
 * 联台子单、服务员、优惠和支付记录，以及打印标记。联台父单只收本联台各子单的菜品（见 GoodsMapConverter）。
 * 由 OrderConverter 与服务端 OrderTO 互转。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.consants.enums.ManualOrderEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.table.TableParams;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Order implements Serializable {

    /** 菜品 UUID -> 菜品，保持下单顺序 */
    private Map<String, IGoods> goods = new LinkedHashMap<>();
    private boolean printOrderKitchen;
    private boolean printOrderedOrder;

    /**
     * Kept apart from base.getOrderId(), and poiId and orderVersion here likewise duplicate fields
     * in OrderBase. Nothing in this class keeps the pairs in step; getActualOrderId reads this
     * field.
     */
    private String orderId;
    /** 订单版本，服务端每次修改加一 */
    private int orderVersion;
    private int poiId;
    private OrderBase base;
    /** 联台子单 */
    private List<SubOrder> subOrders;
    private List<OrderStaff> staffs;
    /** 订单服务费 */
    private List<OrderServiceFee> serviceFees;
    private List<OrderDiscount> discounts;
    private List<OrderPay> pays;
    private boolean printCheckout;
    /** 购物车中未下单的菜品数 */
    private int cartCount;
    private boolean hasThirdVipDiscountOrPay;
    /** 开台点餐时所在的桌台 */
    private TableParams table;
    /** 菜品号 -> 该菜参与的菜品券支付 */
    private Map<String, List<AbstractOrderPayDetail>> goodsCouponPayMap = new HashMap<>();
    /** 订单可用的营销活动 */
    private List<ICampaign> campaignList = new ArrayList<>();
    /** 订单上已过活动时间的营销活动 */
    private List<ICampaign> timeOutCampaigns = new ArrayList<>();

    /**
     * Creates a base that carries only the business type, plus empty sub-order, staff, discount
     * and pay lists; orderId, service fees and table stay null.
     */
    public Order(OrderBusinessTypeEnum businessType) {
        base = new OrderBase();
        base.setBusinessType(businessType);
        subOrders = new ArrayList<>();
        staffs = new ArrayList<>();
        discounts = new ArrayList<>();
        pays = new ArrayList<>();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public OrderBase getBase() {
        return base;
    }

    public void setBase(OrderBase base) {
        this.base = base;
    }

    public List<SubOrder> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(List<SubOrder> subOrders) {
        this.subOrders = subOrders;
    }

    public List<OrderServiceFee> getOrderServiceFees() {
        return serviceFees;
    }

    public void setServiceFees(List<OrderServiceFee> serviceFees) {
        this.serviceFees = serviceFees;
    }

    public List<OrderStaff> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<OrderStaff> staffs) {
        this.staffs = staffs;
    }

    public List<OrderDiscount> getDiscounts() {
        return discounts;
    }

    /** 会员方式（VIP）优惠的明细 */
    public List<AbstractDiscountDetail> getMemberDiscountDetails() {
        List<AbstractDiscountDetail> details = new ArrayList<>();
        for (OrderDiscount discount : discounts) {
            if (discount.getDiscountMode() == DiscountMode.VIP && discount.getCampaignDetail() != null) {
                details.add(discount.getCampaignDetail());
            }
        }
        return details;
    }

    public List<ICampaign> getCampaignList() {
        return campaignList;
    }

    public void setCampaignList(List<ICampaign> campaignList) {
        this.campaignList = campaignList;
    }

    public List<ICampaign> getTimeOutCampaigns() {
        return timeOutCampaigns;
    }

    public void setTimeOutCampaigns(List<ICampaign> timeOutCampaigns) {
        this.timeOutCampaigns = timeOutCampaigns;
    }

    public void setDiscounts(List<OrderDiscount> discounts) {
        this.discounts = discounts;
    }

    public List<OrderPay> getPays() {
        return pays;
    }

    public void setPays(List<OrderPay> pays) {
        this.pays = pays;
    }

    public boolean isPrintCheckout() {
        return printCheckout;
    }

    public void setPrintCheckout(boolean printCheckout) {
        this.printCheckout = printCheckout;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public boolean isHasThirdVipDiscountOrPay() {
        return hasThirdVipDiscountOrPay;
    }

    public void setHasThirdVipDiscountOrPay(boolean hasThirdVipDiscountOrPay) {
        this.hasThirdVipDiscountOrPay = hasThirdVipDiscountOrPay;
    }

    public Map<String, IGoods> getGoodsMap() {
        // Returns the live map, not a copy, so edits through it change this order; getAllGoodsMap
        // returns the very same map.
        return goods;
    }

    /** 订单的全部菜品（含购物车中未下单的） */
    public Map<String, IGoods> getAllGoodsMap() {
        return goods;
    }

    public List<IGoods> getGoods() {
        // Copies the values into a new list in insertion order. Changing the list doesn't touch
        // the map, though the line objects themselves are shared.
        return new ArrayList<>(goods.values());
    }

    public IGoods getGoods(String uuid) {
        return uuid == null ? null : goods.get(uuid);
    }

    public void setGoods(Map<String, IGoods> goods) {
        // Keeps the caller's map itself rather than a copy, so the caller's later changes show
        // here. Null becomes an empty LinkedHashMap, so the getters never return null. A HashMap
        // passed in does not keep insertion order.
        this.goods = goods == null ? new LinkedHashMap<String, IGoods>() : goods;
    }

    public boolean getPrintOrderKitchen() {
        return printOrderKitchen;
    }

    public void setPrintOrderKitchen(boolean printOrderKitchen) {
        this.printOrderKitchen = printOrderKitchen;
    }

    public boolean getPrintOrderedOrder() {
        return printOrderedOrder;
    }

    public void setPrintOrderedOrder(boolean printOrderedOrder) {
        this.printOrderedOrder = printOrderedOrder;
    }

    public TableParams getTable() {
        return table;
    }

    public void setTable(TableParams table) {
        this.table = table;
    }

    /** 手工补录单 */
    public boolean isManualOrder() {
        // Each of these checks returns false while base is null.
        return base != null && base.getManualOrderEnum() == ManualOrderEnum.MANUAL_ORDER;
    }

    /** 扫码点餐来的订单（在点餐端修改它） */
    public boolean isModifyScanQrCodeOrder() {
        return base != null && base.getSource() == OrderSourceEnum.DC;
    }

    /** 快餐单 */
    public boolean isSnack() {
        return base != null && base.getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD;
    }

    /** 正在正餐点餐流程（含扫码点餐） */
    public boolean isOnDinnerProcess() {
        return base != null && base.isDinner();
    }

    /** 联台父单：金额为各子单之和 */
    public boolean isUnionOrder() {
        return base != null && base.getUnionType() == OrderUnionTypeEnum.PARENT;
    }

    /** 调账单（正向或反向） */
    public boolean isAdjust() {
        // adjustType can be null after setAdjustType(null), hence the extra check before reading
        // its code.
        return base != null && base.getAdjustType() != null && AdjustTypeEnum.isAdjustType(base.getAdjustType().getType());
    }

    public boolean isMandatoryHandled() {
        return base != null && base.isManadatoryHandled();
    }

    /** 当前查看的子单；没有时为 null */
    public SubOrder getCurrentSubOrder() {
        // Returns the first non-null sub-order flagged as current; any later flagged ones are
        // ignored.
        if (subOrders == null) {
            return null;
        }
        for (SubOrder subOrder : subOrders) {
            if (subOrder != null && subOrder.isCurrentChild()) {
                return subOrder;
            }
        }
        return null;
    }

    /** 实际操作的订单号：联台单查看某个子单时为子单号，否则为本单号 */
    public String getActualOrderId() {
        // Only a union parent looks at sub-orders. Example: parent P whose current child is C1
        // gives C1; with no current child it gives P; a normal order gives its own id even if it
        // has sub-orders.
        SubOrder current = isUnionOrder() ? getCurrentSubOrder() : null;
        return current == null ? orderId : current.getOrderId();
    }

    public List<String> getSubOrderIds() {
        // Skips null entries but keeps whatever getOrderId returns, so the list may hold nulls;
        // with no sub-orders it is empty, never null.
        List<String> ids = new ArrayList<>();
        if (subOrders == null) {
            return ids;
        }
        for (SubOrder subOrder : subOrders) {
            if (subOrder != null) {
                ids.add(subOrder.getOrderId());
            }
        }
        return ids;
    }

    /** 订单涉及的桌台区域：联台单为各子单的区域（去重），否则为本单的区域 */
    public List<Long> getTableAreas() {
        List<Long> areas = new ArrayList<>();
        // Any non-empty sub-order list is used whether or not this is a union parent, and the
        // order's own area is then left out. Example: sub-orders in areas 3, 3 and 5 give [3, 5].
        // With no sub-orders the result is [base area], which is 0 if it was never set.
        if (subOrders != null && !subOrders.isEmpty()) {
            for (SubOrder subOrder : subOrders) {
                if (subOrder != null && subOrder.getBase() != null && !areas.contains(subOrder.getBase().getTableAreaId())) {
                    areas.add(subOrder.getBase().getTableAreaId());
                }
            }
        } else if (base != null) {
            areas.add(base.getTableAreaId());
        }
        return areas;
    }

    /** 菜品（按 uuid）所用的优惠：菜品上记的优惠单号对应的订单优惠 */
    public OrderDiscount getGoodsUsedDiscount(String goodsUuid) {
        // Finds the line by uuid, then its discount number through getSelectedDiscount; a missing
        // line or a line without a discount number gives null.
        IGoods item = goodsUuid == null ? null : getGoods(goodsUuid);
        return item == null ? null : getSelectedDiscount(item.getDiscountNo());
    }

    /** 按优惠单号找订单上的优惠 */
    public OrderDiscount getSelectedDiscount(String discountNo) {
        if (discountNo == null || discounts == null) {
            return null;
        }
        for (OrderDiscount discount : discounts) {
            // The first discount whose number equals discountNo wins; a null discountNo or a null
            // discounts list gives null.
            if (discount != null && discountNo.equals(discount.getDisCountNo())) {
                return discount;
            }
        }
        return null;
    }

    /**
     * 按订单上有效的营销活动（优惠号 -> 优惠）刷新菜品（含套餐子品、加料、餐盒）上的活动标题
     */
    public void refreshGoodsCampaign(Map<String, OrderDiscount> campaigns) {
        // Only top-level lines are iterated here; the static overload below recurses into their
        // children.
        for (IGoods item : goods.values()) {
            refreshGoodsCampaign(item, campaigns);
        }
    }

    private static void refreshGoodsCampaign(IGoods item, Map<String, OrderDiscount> campaigns) {
        if (item == null) {
            return;
        }
        // campaigns must be non-null whenever a line has a discount number, because it is read
        // directly. A line whose number isn't in the map keeps its old title.
        OrderDiscount campaign = item.getDiscountNo() == null ? null : campaigns.get(item.getDiscountNo());
        if (campaign != null) {
            item.setDiscountTitle(campaign.getDiscountTitle());
        }
        // Recurses into every child GoodsUtils.everyChildOf yields, so nested lines are updated
        // the same way as top-level ones, down to any depth that method exposes.
        GoodsUtils.everyChildOf(item).forEach(child -> refreshGoodsCampaign(child, campaigns));
    }

    /**
     * 记下每个菜品参与的菜品券支付（菜品号 -> 支付详情）
     */
    public void refreshGoodsCouponInfo(Map<String, List<AbstractOrderPayDetail>> goodsCouponPayMap) {
        // Stores the given map itself; null becomes an empty HashMap, so getGoodsJoinCouponPay can
        // always call get on it.
        this.goodsCouponPayMap = goodsCouponPayMap == null ? new HashMap<String, List<AbstractOrderPayDetail>>() : goodsCouponPayMap;
    }

    public Map<String, List<AbstractOrderPayDetail>> getGoodsCouponPayMap() {
        return goodsCouponPayMap;
    }

    /** 菜品参与的菜品券支付，没有为 null */
    public List<AbstractOrderPayDetail> getGoodsJoinCouponPay(String goodsNo) {
        // Returns null both for an unknown number and for a null goodsNo, since HashMap accepts
        // null keys.
        return goodsCouponPayMap.get(goodsNo);
    }
}
