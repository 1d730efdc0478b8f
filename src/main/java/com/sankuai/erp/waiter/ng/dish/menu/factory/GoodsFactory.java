/*
 * Turns an OrderDishBean into an OrderGoods line for an order, choosing a factory by the type of
 * the dish's menu data. GoodsFactoryBuilder.build inspects dish.extra, creates the matching
 * subclass and stores the dish in it. The subclass create methods then read that shared dish field
 * and usually start from newBaseGoods, which fills the fields common to each new line. setDish
 * must run before create.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSkuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsPackEnum;

/**
 * 根据菜品类型创建订单商品
 */
public abstract class GoodsFactory {
    public static ChangeQuickRedirect patchRedirect;
    protected OrderDishBean dish;

    public GoodsFactory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dcd4873c31a27f34e9c1a5154c3b111d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dcd4873c31a27f34e9c1a5154c3b111d", new Class[0], void.class);
            return;
        }
    }

    public void setDish(OrderDishBean dish) {
        this.dish = dish;
    }

    public OrderGoods newBaseGoods() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "36006d6dae3c9fbae0b13e3b19f0bc3c", 4611686018427387904L, new Class[0], OrderGoods.class)) {
            return (OrderGoods) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "36006d6dae3c9fbae0b13e3b19f0bc3c", new Class[0], OrderGoods.class);
        }
        OrderGoods item = new OrderGoods();
        item.isServing = true;
        // parentNo points at the line's own number, so a new line starts as its own parent.
        item.no = UUIDUtil.randomUUID();
        item.parentNo = item.no;
        // creator is filled only when a component and a waiter user are available; otherwise it
        // keeps the OrderGoods default.
        if (ComponentHolder.getComponent() != null && ComponentHolder.getComponent().getWaiterUser() != null) {
            item.creator = ComponentHolder.getComponent().getWaiterUser().getId();
        }

        // The category is taken only when the dish's parent is a group node carrying a
        // PosGoodsCateV1TO; a null dish skips this step.
        if (dish != null && dish.parent != null && dish.parent.isGroup() && dish.parent.extra instanceof PosGoodsCateV1TO) {
            item.cateId = ((PosGoodsCateV1TO) dish.parent.extra).id;
        }
        // 默认非打包
        item.pack = GoodsPackEnum.UN_PACK.getType();
        return item;
    }

    /**
     * ComboGoodsFactory, ComboSkuGoodsFactory and DefaultGoodsFactory implement create() as
     * create(false). In the combo factories, keepFlag true asks for a new record instead of the
     * goods already attached to the dish.
     */
    public abstract OrderGoods create();

    public abstract OrderGoods create(boolean keepFlag);

    public static class GoodsFactoryBuilder {
        public static ChangeQuickRedirect patchRedirect;
        private OrderDishBean dish;

        public GoodsFactoryBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "44bd54374b4247137d476320323de9e4", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "44bd54374b4247137d476320323de9e4", new Class[0], void.class);
            }
        }

        public GoodsFactoryBuilder setDish(OrderDishBean dish) {
            this.dish = dish;
            return this;
        }

        /**
         * dish must be set first, because dish.extra is read without a null check. A null extra
         * fails every instanceof test and falls through to DefaultGoodsFactory.
         */
        public GoodsFactory build() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e75a508898f7c37308662a58f978a3ec", 4611686018427387904L, new Class[0], GoodsFactory.class)) {
                return (GoodsFactory) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e75a508898f7c37308662a58f978a3ec", new Class[0], GoodsFactory.class);
            }
            GoodsFactory factory;
            if (dish.extra instanceof PosComboV1TO) {
                factory = new ComboGoodsFactory(); // 套餐
            } else if (dish.extra instanceof PosGoodsSpuV1TO) {
                // 普通菜
                factory = new SpuGoodsFactory();
            } else if (dish.extra instanceof PosComboSkuV1TO) {
                // 套餐子菜
                factory = new ComboSkuGoodsFactory();
            } else if (dish.extra instanceof PosSideSkuV1TO) {
                factory = new TempSkuGoodsFactory();
            } else {
                // 其余情况使用缺省
                factory = new DefaultGoodsFactory();
            }
            // The chosen factory gets the same dish reference, so create reads whatever state the
            // bean has at call time.
            factory.setDish(dish);
            return factory;
        }
    }
}
