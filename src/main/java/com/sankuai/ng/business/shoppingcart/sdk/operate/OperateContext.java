/*
 * Read-only view of the shopping cart that each AbstractOperateStrategy queries when it builds its
 * operation button. Callers see the business type, page state, current goods, selected goods ids,
 * temp and pack modes, the current Order and the business style. The strategies shown only read
 * from it and never write back. An implementation must answer consistently during one
 * buildOperateItem call, because a strategy may call several of these methods in a row, for
 * example getPageState, then isTempMode, then getGoods.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.sankuai.ng.business.deal.host.common.constants.BusinessStyleEnum;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import java.util.Collection;
import java.util.List;

/**
 * 操作按钮生成的上下文
 */
public interface OperateContext {

    /**
     * 获取业务类型
     * @return 业务类型
     */
    OrderBusinessTypeEnum getBusinessType();

    /**
     * 获取当前商品
     * @return 商品
     */
    IGoods getGoods();

    /**
     * 获取选中的商品ID
     * @return 商品ID
     */
    Collection<String> getSelectedGoodsIds();

    /**
     * 是否是临时购物车
     * @return 是否是临时购物车 true:是 false:否
     */
    boolean isTempMode();

    /**
     * 是否是打包模式
     * @return 是否是打包模式 true:是 false:否
     */
    boolean isPackMode();

    /**
     * 获取购物车状态
     * @return 购物车状态
     */
    ShoppingCartPageStateEnum getPageState();

    /**
     * 获取商品数量
     * @return 商品数量
     */
    int getGoodsCount();

    /**
     * 获取商品列表
     * @return 商品列表
     */
    List<IGoods> getGoodsList();

    /**
     * 是否是多选模式
     * @return true：多选模式；false：单选模式
     */
    boolean isMultiSelect();

    /**
     * 获取商品总数
     * @return 商品总数
     */
    int getCount();

    /**
     * 是否全选
     * @return true：全选；false：非全选
     */
    boolean isSelectedAll();

    /**
     * 获取选中的商品数量
     * @return 选中商品数量
     */
    int getSelectedCount();

    /**
     * 获取当前Order对象
     * @return currentOrder
     */
    Order getOrder();

    /**
     * Declared without documentation. AbstractOperateStrategy, PackStrategy and
     * PrintConsumeStrategy never call it, so its meaning is set by the implementation.
     */
    boolean isPrinted();

    /**
     * 是否结账
     *
     * @return  true-结账；false-未结账
     */
    boolean isCheckedOut();

    /**
     * 打包模式下获取购物车中商品列表
     *
     * @return List<IGoods> 商品列表
     */
    List<IGoods> getPackGoodsList();

    /**
     * Declared without documentation. AbstractOperateStrategy, PackStrategy and
     * PrintConsumeStrategy never call it, so its meaning is set by the implementation.
     */
    int getSplitCount();

    /**
     * 获取当前订单是否已折扣
     */
    boolean isDiscounted();

    /**
     * 购物车底层操作开关项列表
     */
    List<OperateItemVO> getItemList();

    /**
     * 业务模式
     *
     * @return 业务模式
     */
    BusinessStyleEnum getBusinessStyle();

    /**
     * 是否可编辑
     *
     * @return true-可编辑 false-只读
     */
    boolean isEditable();
}
