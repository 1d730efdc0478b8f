/*
 * Builds the request objects for dish operations and dish transfers, plus a readable text listing
 * of the dishes. Both request builders turn the caller's OrderDishBean list into GoodsOperateTO
 * items through toGoodsOperateList, then copy the order id, reason and order version onto the
 * request. buildGoodsTransferReq also fills in the target table, the target order and a nested
 * open-table request from one TableComboTO. toGoodsOperateList and buildDishListText filter the
 * list the same way: they skip null beans, beans without an inner dish, and dishes whose count is
 * zero or less. The only state is the static patchRedirect hook.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 菜品操作请求构造工厂
 */
public class GoodsRequestFactory {

    /**
     * Every method in this class checks this hook first; while it routes a method, the body after
     * the check is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public GoodsRequestFactory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "305b47066d539100009b5c5a2832bfe2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "305b47066d539100009b5c5a2832bfe2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Packs the filtered dish list, the reason, the order version and the order id into one new
     * GoodsOperateReq. A list that CollectionUtils2.isEmpty reports as empty gives an empty dish
     * list, not a null one.
     */
    public static GoodsOperateReq buildGoodsOperateReq(String orderId, List<OrderDishBean> dishBeans, String reason, int orderVersion) {
        if (PatchProxy.isSupport(new Object[]{orderId, dishBeans, reason, new Integer(orderVersion)}, null, patchRedirect, true, "cde5445c20836c2bd4e6def185f50b11", 4611686018427387904L, new Class[]{String.class, List.class, String.class, Integer.TYPE}, GoodsOperateReq.class)) {
            return (GoodsOperateReq) PatchProxy.accessDispatch(new Object[]{orderId, dishBeans, reason, new Integer(orderVersion)}, null, patchRedirect, true, "cde5445c20836c2bd4e6def185f50b11", new Class[]{String.class, List.class, String.class, Integer.TYPE}, GoodsOperateReq.class);
        } else {
            GoodsOperateReq req = new GoodsOperateReq();
            req.setDishList(toGoodsOperateList(dishBeans));
            req.setReason(reason);
            req.setOrderVersion(orderVersion);
            req.setOrderId(orderId);
            return req;
        }
    }

    /**
     * Sets the same four fields as buildGoodsOperateReq, then adds the transfer target from
     * tableComboTO. tableComboTO must be non-null because its tableId, orderId and customerCount
     * are read directly.
     */
    public static GoodsTransferReq buildGoodsTransferReq(String orderId, List<OrderDishBean> dishBeans, String reason, int orderVersion, TableComboTO tableComboTO) {
        if (PatchProxy.isSupport(new Object[]{orderId, dishBeans, reason, new Integer(orderVersion), tableComboTO}, null, patchRedirect, true, "a89cba84b1c96b6947243dbf0b5e4d5a", 4611686018427387904L, new Class[]{String.class, List.class, String.class, Integer.TYPE, TableComboTO.class}, GoodsTransferReq.class)) {
            return (GoodsTransferReq) PatchProxy.accessDispatch(new Object[]{orderId, dishBeans, reason, new Integer(orderVersion), tableComboTO}, null, patchRedirect, true, "a89cba84b1c96b6947243dbf0b5e4d5a", new Class[]{String.class, List.class, String.class, Integer.TYPE, TableComboTO.class}, GoodsTransferReq.class);
        } else {
            GoodsTransferReq req = new GoodsTransferReq();
            req.setDishes(toGoodsOperateList(dishBeans));
            req.setReason(reason);
            req.setOrderVersion(orderVersion);
            req.setOrderId(orderId);
            req.setTargetTableId(tableComboTO.tableId);
            // The campaign-related transfer flag is always sent as false; no parameter changes it.
            req.setTransferCampaignRelatedGoods(false);
            req.setTargetOrderId(tableComboTO.orderId);
            // The nested open-table request copies the target table id and customer count from the
            // same TableComboTO, so the transfer and its open request name the same table.
            OpenTableTradeReq tradeReq = new OpenTableTradeReq();
            tradeReq.tableId = tableComboTO.tableId;
            tradeReq.customerCount = tableComboTO.customerCount;
            req.openReq = tradeReq;
            return req;
        }
    }

    /**
     * Maps each kept OrderDishBean to a GoodsOperateTO carrying its no, count and combo flag,
     * keeping the input order. Example: beans [null, a bean with count 2, a bean with count 0]
     * give a single GoodsOperateTO with count 2.
     */
    public static List<GoodsOperateTO> toGoodsOperateList(List<OrderDishBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "26a354a5a71f628b4b0ccfeaa36acacf", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "26a354a5a71f628b4b0ccfeaa36acacf", new Class[]{List.class}, List.class);
        } else {
            List<GoodsOperateTO> goodsOperateList = new ArrayList<GoodsOperateTO>();
            if (!CollectionUtils2.isEmpty(list)) {
                Iterator iterator = list.iterator();

                // The inner do-while pulls items until it gets a non-null bean; when the iterator
                // runs out at any point, the list built so far is returned.
                while (true) {
                    OrderDishBean dish;
                    do {
                        if (!iterator.hasNext()) {
                            return goodsOperateList;
                        }

                        dish = (OrderDishBean) iterator.next();
                    } while (dish == null);

                    // Dishes with a count of zero or less are dropped here, so no GoodsOperateTO
                    // built by this method has a count below 1.
                    if (dish.dish != null && dish.dish.count > 0) {
                        GoodsOperateTO goods = new GoodsOperateTO();
                        goods.setNo(dish.dish.no);
                        goods.setCount(dish.dish.count);
                        goods.setIsCombo(dish.dish.isCombo);
                        goodsOperateList.add(goods);
                    }
                }
            } else {
                return goodsOperateList;
            }
        }
    }

    /**
     * Returns one line that starts with the fixed 菜品列表: prefix. For each kept dish it appends the
     * name, a space, the no, an x, the weight for a weighed dish or the count otherwise, and a
     * trailing space. Example: a weighed dish named A with no 7 and weight 1.5 adds "A 7x1.5 ".
     */
    public static String buildDishListText(List<OrderDishBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "72f7d928ba8c6b53e9797a2ecb5c5264", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "72f7d928ba8c6b53e9797a2ecb5c5264", new Class[]{List.class}, String.class);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("菜品列表:");
            if (!CollectionUtils2.isEmpty(list)) {
                Iterator iterator = list.iterator();

                while (true) {
                    OrderDishBean dish;
                    do {
                        if (!iterator.hasNext()) {
                            return builder.toString();
                        }

                        dish = (OrderDishBean) iterator.next();
                    } while (dish == null);

                    // Uses the same filter as toGoodsOperateList, so the text lists exactly the
                    // dishes that a request built from the same list would carry.
                    if (dish.dish != null && dish.dish.count > 0) {
                        builder.append(dish.dish.name);
                        builder.append(" ");
                        builder.append(dish.dish.getNo());
                        builder.append("x");
                        // A weighed dish shows its weight in place of its count, but it still
                        // needs a count above zero to pass the check above.
                        builder.append(dish.dish.isWeight ? dish.dish.weight : dish.dish.count);
                        builder.append(" ");
                    }
                }
            } else {
                return builder.toString();
            }
        }
    }
}
