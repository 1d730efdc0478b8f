/*
 * Rebuilds cart entries for an existing order. filter first checks that every order goods has its
 * parent in the order; if not, it clears the order's goods and discounts and stops. addNewDishes
 * then walks the top-level temporary goods and pairs each with a menu dish through
 * GoodsDishMatcher. It drops unmatched goods from the order and builds a deep-copied bean for each
 * match. Combo members are paired by sku in syncComboChildren, feeding and box children are
 * rebuilt from the order by fillChildren, and campaigns come from the campaign config. The shared
 * Order field is both read and changed, and the finished beans reach menuData in the order's
 * original sequence.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import android.text.TextUtils;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storebusiness.AvailableStoreCampaignsTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 过滤点菜的菜品信息，对一下信息进行插入或更新:
 * 1、如果服务端下来的订单信息中存在当前菜单中不存在的菜品（可能出现来自其他端点单或加菜的情况），无需对其进行插入
 * 2、当前菜单中的菜品在订单中有菜品信息，将当前菜单中的菜品信息替换为订单中的数据
 *
 */
public class OrderDishFilter implements DishFilter {

    /**
     * Cart that receives the rebuilt beans through insertDish; if it is null, filter does nothing.
     */
    private com.sankuai.erp.waiter.ng.dish.menu.data.DishCart menuData;
    /**
     * Order whose goods drive the rebuild; filter and addNewDishes remove goods from it, so the
     * caller's object changes.
     */
    private Order order;

    public OrderDishFilter(com.sankuai.erp.waiter.ng.dish.menu.data.DishCart menuData, Order order) {
        this.menuData = menuData;
        this.order = order;
    }

    @Override
    public void filter(List<OrderDishBean> orderDishes) {
        // Nothing is done without a cart, menu dishes, or an order with base data.
        if (menuData == null || CollectionUtils.isEmpty(orderDishes) || order == null || order.base == null) {
            return;
        }
        // Empty goods also fail this check; an order with an orphaned child is treated as
        // unusable, so its goods and discounts are cleared instead of being partly rebuilt.
        if (!allGoodsMatch(order)) {
            if (!CollectionUtils2.isEmpty(order.goods)) {
                order.goods.clear();
            }
            if (!CollectionUtils2.isEmpty(order.discounts)) {
                order.discounts.clear();
            }
            return;
        }

        addNewDishes(orderDishes);           // 添加新的订单数据
    }

    /**
     * 添加订单中存在，并且能在菜单中匹配到的菜品
     */
    private void addNewDishes(List<OrderDishBean> orderDishes) {
        if (CollectionUtils2.isEmpty(orderDishes) || CollectionUtils2.isEmpty(order.goods)) {
            return;
        }
        List<OrderDishBean> dishBeen = new ArrayList<>();
        boolean isOrderInvalid = false;
        // Walks backwards so that remove(i) only shifts goods already visited.
        for (int i = order.goods.size() - 1; i >= 0; i--) {
            OrderGoods goods = order.goods.get(i);
            // Only top-level goods (no equals parentNo) in TEMP status and not flagged isTemp are
            // rebuilt; child goods are reached later through their parent.
            if (goods == null || !TextUtils.equals(goods.no, goods.parentNo) || goods.status != GoodsStatusEnum.TEMP.getType() || goods.isTemp) {
                continue;
            }

            OrderDishBean orderDish = CollectionUtils2.findFirst(orderDishes, new GoodsDishMatcher(goods));
            if (orderDish == null) {
                // Goods with no dish in the current menu leave the order, and the flag makes
                // OrderUtil2.prepareOrder run once after the loop.
                order.goods.remove(i);         // 移除当前不存在的菜品
                isOrderInvalid = true;
                continue;
            }

            OrderDishBean dishBean = new OrderDishBean();
            // The bean carries a copy of the order goods, so later edits to it don't touch the
            // order, while extra is taken from the matched menu dish.
            dishBean.dish = goods.deepCopy();
            dishBean.extra = orderDish.extra;

            setCreatedTime(dishBean);

            if (goods.isCombo) {
                syncComboChildren(orderDish, dishBean);
            }

            // fillChildren runs after syncComboChildren, so a combo's rebuilt children keep their
            // members and gain the feeding and box entries from the order.
            fillChildren(dishBean);     //    对新增的菜品设置加料菜等数据
            applyCampaigns(dishBean);       // 填充可用的活动

            dishBeen.add(dishBean);
        }
        if (!CollectionUtils2.isEmpty(dishBeen)) {
            // Beans were gathered last-to-first, so reversing them restores the order's sequence
            // before insertion.
            Collections.reverse(dishBeen);

            for (OrderDishBean bean : dishBeen) {
                menuData.insertDish(bean, false, false);
            }
        }

        if (isOrderInvalid) {
            OrderUtil2.prepareOrder(order);
        }
    }

    /**
     * Matches when spuId or skuId are equal, or when OrderDishUtils finds the goods' skuId inside
     * the dish; goods must be non-null.
     */
    public static final boolean matchesGoods(OrderGoods goods, OrderDishBean dishBean) {
        if (dishBean == null || dishBean.dish == null) {
            return false;
        }
        return dishBean.dish.spuId == goods.spuId
                || dishBean.dish.skuId == goods.skuId
                || OrderDishUtils.containsSkuId(dishBean, goods.skuId);
    }

    private void applyCampaigns(OrderDishBean dishBean) {
        // The local named order here is the campaign config and shadows the field; with no
        // campaigns, the bean's availableCampaigns is left unchanged.
        AvailableStoreCampaignsTO order = ConfigCenter2.getInstance().getCampaignConfig();
        if (order == null || CollectionUtils.isEmpty(order.campaignList)) {
            return;
        }
        dishBean.availableCampaigns = CampaignUtil.getAvailableCampaigns(dishBean, order);
    }

    /**
     * 校验并更新套餐信息
     */
    private void syncComboChildren(OrderDishBean orderDish, OrderDishBean dishBean) {
        // Needs both the menu combo's children and child goods under this combo's no; otherwise
        // the bean keeps the children it had.
        if (CollectionUtils2.isEmpty(orderDish.children) || CollectionUtils2.isEmpty(order.goods)) {
            return;
        }
        List<OrderGoods> childGoods = getChildGoods(dishBean);
        if (CollectionUtils2.isEmpty(childGoods)) {
            return;
        }
        // Children are rebuilt from the menu combo: group entries are shared as they are, and the
        // others are cloned and then overwritten with a matching child goods.
        dishBean.children = new ArrayList<>();
        for (OrderDishBean child : orderDish.children) {
            if (child.isGroup()) {
                dishBean.children.add(child);
                continue;
            }
            OrderDishBean copy = child.cloneCompleted();
            dishBean.children.add(copy);

            OrderGoods goods = CollectionUtils2.findFirst(childGoods, new DishGoodsMatcher(copy));
            if (goods == null) {
                continue;
            }
            copy.dish = goods.deepCopy();
            setCreatedTime(copy);

            fillChildren(copy);
            // Removing used goods means each order child fills one clone: with two children of the
            // same sku and two such goods, the first pairs with the first and the second with the
            // second.
            childGoods.remove(goods);           // 套餐子商品匹配成功后进行移除
        }

        // 对剩余未匹配的套餐子商品，更新或补充对应的子菜品
        if (!CollectionUtils2.isEmpty(childGoods) && !CollectionUtils2.isEmpty(dishBean.children)) {
            for (OrderGoods goods : childGoods) {
                // 当前子菜品为 0
                if (goods == null || goods.count <= 0 || goods.spuCount <= 0) {
                    continue;
                }

                // Looks for a child with the same skuId and groupId; children follow their group
                // entry, so a pending clone is inserted just before the next group, closing the
                // matched group.
                OrderDishBean insertBean = null;
                for (int i = 0; i < dishBean.children.size(); i++) {
                    OrderDishBean beanTemp = dishBean.children.get(i);
                    if (beanTemp.isGroup()) {
                        if (insertBean != null) {
                            dishBean.children.add(i, insertBean);
                            insertBean = null;
                            break;
                        }
                        continue;
                    }
                    if (beanTemp.dish.skuId != goods.skuId || beanTemp.dish.groupId != goods.groupId) {
                        continue;
                    }
                    setCreatedTime(beanTemp);
                    // 本地子菜品数量大于 0 时复制一份新的子菜品
                    if (beanTemp.dish.count > 0) {
                        // A matched child that is already in use gets a clone carrying the goods;
                        // scanning continues, so a later match in the same group replaces the
                        // pending clone.
                        insertBean = beanTemp.cloneCompleted();
                        insertBean.dish = goods.deepCopy();

                        fillChildren(insertBean);
                        continue;
                    }
                    // A matched child with a count of 0 or less takes the goods in place, and the
                    // scan stops.
                    beanTemp.dish = goods.deepCopy();
                    fillChildren(beanTemp);
                    break;
                }
                // No later group entry was reached, so the clone goes at the end.
                if (insertBean != null) {
                    dishBean.children.add(insertBean);
                }
            }
        }
    }

    public static final boolean isChildGoods(OrderGoods child, OrderGoods parent) {
        // True when parent.no equals child.parentNo; TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(parent.no, child.parentNo);
    }

    public static final boolean isSkuMatch(OrderDishBean dishBean, OrderGoods goods) {
        // Compares skuId only; dishBean.dish must be non-null.
        return goods.skuId == dishBean.dish.skuId;
    }

    public static final boolean isFeedingOrBox(OrderDishBean dishBean) {
        // Same test as isFeedingOrBoxDish; a bean without goods counts as neither.
        return dishBean.dish != null && (dishBean.dish.type == GoodsTypeEnum.FEEDING.getType() || dishBean.dish.type == GoodsTypeEnum.BOX.getType());
    }

    public static final boolean isFeedingOrBoxDish(OrderDishBean dishBean) {
        return dishBean.dish != null && (dishBean.dish.type == GoodsTypeEnum.FEEDING.getType() || dishBean.dish.type == GoodsTypeEnum.BOX.getType());
    }

    /**
     * 填充菜品的子菜品，包括加料菜和打包盒
     */
    private void fillChildren(OrderDishBean dishBean) {
        if (CollectionUtils2.isEmpty(order.goods)) {
            return;
        }

        // With no child goods, only feeding and box children are removed; other children, such as
        // combo members, stay.
        List<OrderGoods> childGoods = getChildGoods(dishBean);
        if (CollectionUtils2.isEmpty(childGoods)) {
            if (dishBean.children != null) {
                CollectionUtils2.removeMatching(dishBean.children, FeedingOrBoxPredicate.INSTANCE);          // 移除加料菜和打包盒子菜品
            }
            return;
        }
        if (dishBean.children == null) {                 // 订单中存在子菜品，本地不存在子菜品
            dishBean.children = new ArrayList<>();
        } else {
            // Existing feeding and box children are dropped and rebuilt from the order, so
            // repeated calls don't duplicate them.
            CollectionUtils2.removeMatching(dishBean.children, FeedingOrBoxCheck.INSTANCE);
        }
        for (OrderGoods goods : childGoods) {
            if (goods.type != GoodsTypeEnum.FEEDING.getType() && goods.type != GoodsTypeEnum.BOX.getType()) {
                continue;
            }
            OrderDishBean dishBeanTemp = new OrderDishBean();
            dishBeanTemp.dish = goods.deepCopy();
            dishBeanTemp.parent = dishBean;
            setCreatedTime(dishBeanTemp);
            // Feeding children get their side sku as extra, either straight from the spu or, for a
            // combo sku, from the spu that DishMenuManager finds by this dish's skuId; box
            // children keep a null extra.
            if (goods.type == GoodsTypeEnum.FEEDING.getType() && dishBean.extra != null) {
                if (dishBean.extra instanceof PosGoodsSpuV1TO) {
                    dishBeanTemp.extra = OrderDishUtils.findSideSku((PosGoodsSpuV1TO) dishBean.extra, goods.skuId);
                } else if (dishBean.extra instanceof PosComboSkuV1TO) {
                    PosGoodsSpuV1TO spuTemp = DishMenuManager.getInstance().findSpuById(dishBean.dish.skuId);
                    if (spuTemp != null) {
                        dishBeanTemp.extra = OrderDishUtils.findSideSku(spuTemp, goods.skuId);
                    }
                }
            }
            setCreatedTime(dishBeanTemp);
            dishBean.children.add(dishBeanTemp);
        }
    }

    private List<OrderGoods> getChildGoods(OrderDishBean dishBean) {
        List<OrderGoods> childGoods = new ArrayList<>();
        for (OrderGoods goods : order.goods) {
            // 当前商品的父商品与指定商品号相同并且商品号和父商品号不相同
            if (!TextUtils.equals(goods.parentNo, dishBean.dish.no) || TextUtils.equals(goods.parentNo, goods.no)) {
                continue;
            }
            childGoods.add(goods);
        }
        return childGoods;
    }

    /**
     * 校验订单中每个商品的父商品都存在于订单中，否则返回 false
     */
    private boolean allGoodsMatch(Order order) {
        List<OrderGoods> goodsList = order.goods;
        // An order without goods fails, which makes filter clear it.
        if (CollectionUtils2.isEmpty(goodsList)) {
            return false;
        }
        for (OrderGoods goods : goodsList) {
            // Each goods needs some goods whose no equals its parentNo; top-level goods meet this
            // through themselves.
            if (!CollectionUtils2.anyMatch(goodsList, new ChildGoodsMatcher(goods))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stamps the time from ServerTimeUtils rather than the device clock; beans whose dish is null
     * are left alone.
     */
    private void setCreatedTime(OrderDishBean bean) {
        if (bean != null && bean.dish != null && bean.dish.createdTime <= 0) {              // 如果创建时间为空，那么设置当前时间为创建时间。
            bean.dish.createdTime = ServerTimeUtils.currentTimeMillis();
        }
    }
}
