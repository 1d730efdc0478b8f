/*
 * Narrows a dish list to what the currently active timed menus sell, and stamps an out-of-time
 * menu's sale time onto matching cart entries. filter first collects the IDs of menus that have a
 * sale time and pass SaleTimeChecker. It then walks a copy of the dishes, deciding which to keep,
 * and refills the caller's list in place. The cart (menuData) is shared state, mutated only
 * through applySaleTimeToDish.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.SaleTimeChecker;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMenusV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSaleTimeV1TO;

import java.util.ArrayList;
import java.util.List;

/**
 * 时段菜过滤
 */
public class MenuSaleTimeFilter implements DishFilter {

    private List<PosMenusV1TO> menus;
    /**
     * 购物车
     */
    private DishCart menuData;

    private static final String TAG = MenuSaleTimeFilter.class.getSimpleName();

    public MenuSaleTimeFilter(List<PosMenusV1TO> menus, DishCart menuData) {
        this.menus = menus;
        this.menuData = menuData;
    }

    @Override
    public void filter(List<OrderDishBean> dishes) {
        LoganLogger.log(TAG,"开始过滤时段菜单");
        List<Long> menuIds = new ArrayList<>();
        // Holds the menuSaleTime of the last menu, in list order, that has sale-time data but is
        // out of time; it stays null when no such menu exists.
        PosSaleTimeV1TO noAvailableSaleTime = null;
        for (PosMenusV1TO menu : menus) {
            // Menus with neither a single sale time nor a sale-time list are skipped, so their IDs
            // never enter menuIds.
            if (menu != null && (menu.menuSaleTime != null || !CollectionUtils2.isEmpty(menu.menuSaleTimeList))) {
                if (SaleTimeChecker.isInMenuSaleTime(menu)){
                    menuIds.add(menu.id);
                    LoganLogger.log(TAG,"添加匹配时段的menuID："+menu.id);
                    continue;
                }
                noAvailableSaleTime = menu.menuSaleTime;
            }
        }
        LoganLogger.log(TAG,"匹配到时段菜的菜单ID，开始过滤菜品");
        List<OrderDishBean> result = new ArrayList<>();
        // Iterates a copy because dishes itself is cleared and refilled at the end.
        List<OrderDishBean> cloneList = new ArrayList<>(dishes);
        OrderDishBean dishBean;
        List<Long> itemMenuIds;
        for (int i = 0; i < CollectionUtils2.size(cloneList); i++) {
            dishBean = cloneList.get(i);
            // Group entries always pass through unchanged.
            if(dishBean.isGroup()){
                result.add(dishBean);
                continue;
            }
            itemMenuIds = null;
            if (PosGoodsSpuV1TO.class.isInstance(dishBean.extra)) {
                itemMenuIds = ((PosGoodsSpuV1TO)PosGoodsSpuV1TO.class.cast(dishBean.extra)).menuIds ;
            } else if (PosComboV1TO.class.isInstance(dishBean.extra)) {
                itemMenuIds = ((PosComboV1TO)PosComboV1TO.class.cast(dishBean.extra)).menuIds;
            }
            // A dish with no menu IDs is kept only when no timed menu is active; for example,
            // menuIds [5] drops it and an empty menuIds keeps it.
            if (CollectionUtils2.isEmpty(itemMenuIds)){//所有菜单都适用
                if (CollectionUtils2.isEmpty(menuIds)){
                    result.add(dishBean);
                    continue;
                }
                continue;
            }
            if(dishBean.dish != null){
                LoganLogger.log(TAG,"菜品名称："+dishBean.dish.name);
            }
            // Stays true when none of the dish's menu IDs is active; for example, item IDs [3, 7]
            // against menuIds [5].
            boolean noAvailable = true;
            for (Long itemMenuId : itemMenuIds) {
                if (itemMenuId != null && menuIds.contains(itemMenuId)){
                    noAvailable = false;
                }
            }
            if (noAvailable){
                // Passing false means the early return in applySaleTimeToDish depends only on
                // whether the cart is empty.
                applySaleTimeToDish(false, dishBean, noAvailableSaleTime);
            }
            //有菜单适用
            if (!CollectionUtils2.isEmpty(menuIds)){
                //在时段中的菜品保留
                for(Long id : itemMenuIds){
                    if (!noAvailable && menuIds.contains(id) ){
                        result.add(dishBean);
                        break;
                    }
                }
                // While some timed menu is active, a dish survives only if one of its IDs is in
                // menuIds.
                continue;
            }
            // Reached only when no timed menu is active, so every dish with menu IDs is kept, even
            // one just marked out of time.
            result.add(dishBean);
        }
        // The result keeps the dishes in their original order.
        dishes.clear();
        dishes.addAll(result);
    }

    /**
     * Replaces the spuSaleTimes of every cart entry whose dish spuId equals the id of the given
     * dish's goods or combo item. The new value is a one-element list holding saleTime, which may
     * be null.
     */
    private void applySaleTimeToDish(boolean matchUnitPrice, OrderDishBean dishBean, PosSaleTimeV1TO saleTime) {
        if (matchUnitPrice || menuData.isEmpty()) {
            return;
        }

        //更新购物车中相同的Spu的售卖时间段
        for (OrderDishBean orderDishBean : menuData.getDishes()) {
            boolean spuIdEqual = false;

            if (PosGoodsSpuV1TO.class.isInstance(dishBean.extra)) {
                spuIdEqual = orderDishBean.dish.spuId == ((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(dishBean.extra)).id;
            } else if (PosComboV1TO.class.isInstance(dishBean.extra)) {
                spuIdEqual = orderDishBean.dish.spuId == ((PosComboV1TO) PosComboV1TO.class.cast(dishBean.extra)).id;
            }

            if (!spuIdEqual) {
                continue;
            }

            if (PosGoodsSpuV1TO.class.isInstance(orderDishBean.extra)) {
                PosGoodsSpuV1TO extra = (PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDishBean.extra);
                // Cart entries without menu IDs keep their existing sale times.
                if (extra == null || CollectionUtils2.isEmpty(extra.menuIds)) {
                    continue;
                }
                extra.spuSaleTimes = new ArrayList<>();
                extra.spuSaleTimes.add(saleTime);
            }
            if (PosComboV1TO.class.isInstance(orderDishBean.extra)) {
                PosComboV1TO extra = (PosComboV1TO) PosComboV1TO.class.cast(orderDishBean.extra);
                if (extra == null || CollectionUtils2.isEmpty(extra.menuIds)) {
                    continue;
                }
                extra.spuSaleTimes = new ArrayList<>();
                extra.spuSaleTimes.add(saleTime);
            }
        }
    }
}
