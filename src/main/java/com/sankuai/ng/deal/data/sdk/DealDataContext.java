/*
 * 点餐数据上下文（单例）：持有当前正在点餐/查看的订单，供菜单、购物车、确认下单与结账读取。
 * 订单由加载/下单/刷新的流程通过 updateOrder 放入（同一单沿用已记下的桌台）；setOrderBusinessType 为新开的点餐流程建立空订单。
 * 同时保存当前登录会员的信息与会员卡信息。
 */
package com.sankuai.ng.deal.data.sdk;

import com.sankuai.ng.config.sdk.business.BoxChargeConfig;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.StockSynchronizer;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.MemberInfoAndCardInfoDTO;
import com.sankuai.sjst.rms.ls.kds.event.KdsOrderUpdateEvent;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Process-wide single instance. Fields are volatile so writes are visible across threads, but
 * read-then-write steps such as updateOrder are not atomic.
 */
public class DealDataContext {

    private static final DealDataContext INSTANCE = new DealDataContext();

    /**
     * Current order, null until set by updateOrder or setOrderBusinessType.
     */
    private volatile Order order;
    /** 是否在编辑已下单的订单（加菜/改菜），新开单为 false */
    private volatile boolean editingOrder;
    /** 当前登录的会员及其会员卡，未登录为 null */
    private volatile MemberInfoAndCardInfoDTO memberInfoAndCardInfo;
    /** 桌台区域价格类目：本地服务的桌台区域不带，为 0（定价取基础价） */
    private volatile int priceCategoryCode;

    /**
     * Latest update; each call to cacheKdsOrderUpdate replaces the previous one.
     */
    private volatile KdsOrderUpdateEvent kdsOrderUpdate;

    public static DealDataContext getInstance() {
        return INSTANCE;
    }

    /** 交易数据的库存来源：库存同步器 */
    public StockSynchronizer.Companion getDataSource() {
        // Returns the Companion object itself rather than a separate instance.
        return StockSynchronizer.Companion;
    }

    public int getPriceCategoryCode() {
        return priceCategoryCode;
    }

    public Order getOrder() {
        return order;
    }

    public Order getCurrentOrder() {
        return order;
    }

    public String getOrderId() {
        return order == null ? null : order.getOrderId();
    }

    /**
     * 监控上报的键：当前订单
     */
    public String getMonitorKey() {
        // With no order this gives "order-null".
        return "order-" + getOrderId();
    }

    public String getCurrentOrderId() {
        return getOrderId();
    }

    /** 放入订单；本地服务的订单不带桌台，同一单沿用开台进入点餐时记下的桌台 */
    public void updateOrder(Order order) {
        // The current order is read once, so the check and the copy use the same object. For
        // example, current A1 on table T and an incoming A1 with no table: the incoming order gets
        // T. An incoming B2 keeps no table. The passed-in order is modified.
        Order current = this.order;
        if (order != null && order.getTable() == null && current != null && current.getTable() != null
                && order.getOrderId() != null && order.getOrderId().equals(current.getOrderId())) {
            order.setTable(current.getTable());
        }
        this.order = order;
    }

    /** 开始一个新的点餐流程：按业务类型（正餐/快餐）建立空订单 */
    public void setOrderBusinessType(OrderBusinessTypeEnum businessType) {
        // Replaces any current order without carrying its table over, and clears editingOrder.
        this.order = new Order(businessType);
        this.editingOrder = false;
    }

    public boolean isEditingOrder() {
        return editingOrder;
    }

    /** 当前订单的全部菜品（UUID -> 菜品），无订单时为空表 */
    public Map<String, IGoods> getAllGoods() {
        // With no order, returns a shared, immutable empty map.
        return order == null ? Collections.<String, IGoods>emptyMap() : order.getAllGoodsMap();
    }

    public Map<String, IGoods> getGoodsMap() {
        return getAllGoods();
    }

    public List<IGoods> getGoodsList() {
        // With no order, returns a new empty list each call.
        return order == null ? new ArrayList<IGoods>() : order.getGoods();
    }

    /** 购物车中未下单菜品的份数：只计暂存（TEMP）的主菜，加料/餐盒随主菜不另计 */
    public int getGoodsCount() {
        int count = 0;
        for (IGoods goods : getGoodsList()) {
            // Null entries are skipped. For example, a TEMP main dish with count 2, a TEMP inner
            // dish with count 1 and an ordered dish with count 3 give 2.
            if (goods != null && goods.getStatus() == GoodsStatusEnum.TEMP && !goods.isInnerDish()) {
                count += goods.getCount();
            }
        }
        return count;
    }

    public MemberInfoAndCardInfoDTO getMemberInfoAndCardInfo() {
        return memberInfoAndCardInfo;
    }

    public void setMemberInfoAndCardInfo(MemberInfoAndCardInfoDTO memberInfoAndCardInfo) {
        this.memberInfoAndCardInfo = memberInfoAndCardInfo;
    }

    public CompleteMemberInfoResp getMemberInfo() {
        // Local copy so the null check and the field read see the same holder.
        MemberInfoAndCardInfoDTO info = memberInfoAndCardInfo;
        return info == null ? null : info.memberInfo;
    }

    public void updateMemberInfo(CompleteMemberInfoResp memberInfo) {
        // Creates the holder if none exists. Afterwards getMemberInfoAndCardInfo is non-null even
        // though cardInfo may still be null.
        holder().memberInfo = memberInfo;
    }

    public void updateCardInfo(CompleteCardInfoDTO cardInfo) {
        holder().cardInfo = cardInfo;
    }

    /** 餐盒费的收取方式（经营设置），未同步时为 null */
    public BoxChargeConfig getBoxConfig() {
        // Returns null when the business config has not been loaded.
        BusinessConfig3 config = DataServiceFacade.getInstance().getBusinessConfig();
        return config == null ? null : config.getBoxChargeConfig();
    }

    /** 记下当前订单最近一次的 KDS 后厨单更新（划菜信息） */
    public void cacheKdsOrderUpdate(KdsOrderUpdateEvent kdsOrderUpdate) {
        this.kdsOrderUpdate = kdsOrderUpdate;
    }

    /**
     * Synchronized so concurrent first calls to updateMemberInfo and updateCardInfo share one
     * holder instead of each creating their own.
     */
    private synchronized MemberInfoAndCardInfoDTO holder() {
        if (memberInfoAndCardInfo == null) {
            memberInfoAndCardInfo = new MemberInfoAndCardInfoDTO();
        }
        return memberInfoAndCardInfo;
    }
}
