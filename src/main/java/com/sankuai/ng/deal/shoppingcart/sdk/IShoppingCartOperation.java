/*
 * Declares the cart contract in two styles: synchronous lookups that return an IGoods, a count, a
 * boolean, a list or a converter directly, and operations that return RxJava Observables emitting
 * a CampaignApplyEvent, Boolean, Order, GoodsSelection or OrderChangeSet. Goods are addressed in
 * three ways: by spuId plus specId, by a numeric goodsId or skuId, or by a string goods number or
 * uuid. Callers must pass whichever key a method's signature takes. Two nested unchecked exception
 * types are declared alongside the methods, and the second carries a long result price.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsTransferTableReq;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface IShoppingCartOperation {
    /**
     * 计算桌台购物车中某必点分组里该规格商品的数量
     *
     * @param tableId          桌台id
     * @param mandatoryGroupId 必点分组id
     * @param skuId            规格id
     * @return 数量
     */
    int getMandatoryGoodsCount(long tableId, long mandatoryGroupId, long skuId);

    /**
     * 按所选组合生成套餐商品（不加入购物车）
     *
     * @param count  份数
     * @param skuId  套餐规格id
     * @param choice 选择的套餐Item
     * @return 套餐商品
     */
    IGoods createComboGoods(int count, long skuId, ComboItemChoice choice);

    /**
     * 按所选组合生成套餐商品（不加入购物车），库存经 handler 处理
     *
     * @param count   份数
     * @param skuId   套餐规格id
     * @param choice  选择的套餐Item
     * @param handler 加菜后续操作数据传输模型
     * @return 套餐商品
     */
    IGoods createComboGoods(int count, long skuId, ComboItemChoice choice, StockHandler handler);

    /**
     * 生成商品（不加入购物车）
     *
     * @param spuId   商品spuId
     * @param skuId   规格id
     * @param count   份数，称重商品为重量
     * @return 商品
     */
    IGoods createGoods(long spuId, long skuId, double count);

    /**
     * 生成商品（不加入购物车），库存经 handler 处理
     *
     * @param spuId   商品spuId
     * @param skuId   规格id
     * @param count   份数，称重商品为重量
     * @param handler 加菜后续操作实体类
     * @return 商品
     */
    IGoods createGoods(long spuId, long skuId, double count, StockHandler handler);

    /**
     * 根据uuid获取商品
     *
     * @param uuid 商品ID
     * @return
     */
    @Nullable
    IGoods getGoods(String uuid);

    /**
     * 清空所有商品
     *
     */
    @Deprecated
    Observable<CampaignApplyEvent> clearAllGoods();

    /**
     * 添加套餐组合商品
     *
     * @param count  份数
     * @param spuId  商品id
     * @param choice 选择的组合
     */
    Observable<CampaignApplyEvent> addComboGoods(int count, long spuId, ComboItemChoice choice);

    /**
     * 删除某一条商品
     *
     * @param spuId 商品spuId
     */
    Observable<CampaignApplyEvent> removeGoods(long spuId);

    /**
     * @param spuId    商品spuId
     * @param newCount 购物车中该商品的新数量
     * @return
     */
    Observable<Boolean> checkGoodsAvailable(long spuId, int newCount);

    /**
     * 按spuId减少购物车中未下单商品的份数
     *
     * @param spuId 商品spuId
     * @param count 减少的份数
     */
    Observable<Boolean> decreaseGoods(long spuId, int count, boolean isSelected);

    /**
     * 通过spuId删除商品
     *
     * @param spuId  商品spuId
     * @param specId 规格id
     */
    Observable<CampaignApplyEvent> deleteGoods(long spuId, long specId);

    /**
     * 调整普通商品价格
     *
     * @param spuId   商品spuId
     * @param specId  规格id
     * @param newPrice 新价格
     */
    Observable<CampaignApplyEvent> changeGoodsPrice(long spuId, long specId, double newPrice);

    /**
     * 修改自定义商品最终价格
     *
     * @param spuId    商品spuId
     * @param specId   规格id
     * @param newPrice 新价格
     */
    Observable<CampaignApplyEvent> modifyGoodsPrice(long spuId, long specId, double newPrice, String modifyPriceReasonCode, long modifyPriceReasonId);

    /**
     * 加载订单
     *
     * @param orderId     订单ID
     * @param orderState  订单数据
     * @param needReload  是否强制刷新
     */
    Observable<Order> loadOrder(long orderId, OrderTO orderState, boolean needReload);

    /**
     * 提交Order数据变更
     *
     * @param orderState Order数据变更状态集
     */
    Observable<Order> submitOrder(OrderChangeSet orderState);

    /**
     * 更新商品做法信息
     *
     * @param goodsNo     商品Id
     * @param newCookPrice 做法新价格
     * @param cookMethodId 做法ID
     */
    Observable<CampaignApplyEvent> updateCookMethodPrices(String goodsNo, double newCookPrice, Map<String, Double> cookMethodId);

    /**
     * Takes the same inputs as updateCookMethodPrices plus forcedUpdate. Its parameter list is
     * identical to that of updateCookMethodPricesForced further down.
     */
    Observable<CampaignApplyEvent> updateCookMethodPricesWithFlag(String goodsNo, double newCookPrice, boolean forcedUpdate, Map<String, Double> cookMethodId);

    /**
     * 更改商品数量
     *
     * @param goodsNo 商品id
     * @param newNum  新数量
     */
    Observable<CampaignApplyEvent> changeGoodsNum(String goodsNo, int newNum);

    /**
     * 换菜转桌
     *
     * @param goodsNo       换菜转桌的商品
     * @param newNum        商品新数量
     * @param newBarcode    商品新条码
     * @param manualBarcode 是否人为输入
     * @param parentNoList  需要联动删减份数的父级套餐编号列表
     * @param commitParam   指定提交参数
     */
    Observable<CampaignApplyEvent> transferGoods(String goodsNo, int newNum, String newBarcode, boolean manualBarcode, List<String> parentNoList, GoodsTransferTableReq commitParam, boolean isCancelComboParent);

    /**
     * 换菜转桌
     *
     * @param goodsNo            换菜转桌的商品
     * @param newNum             商品新数量
     * @param newBarcode         商品新条码
     * @param manualBarcode      是否人为输入
     * @param parentAndSkuCntMap 需要联动删减份数的父级套餐编号以及对应的转桌数量列表
     * @param commitParam        指定提交参数
     */
    Observable<CampaignApplyEvent> transferGoodsWithCounts(String goodsNo, int newNum, String newBarcode, boolean manualBarcode, Map<String, Integer> parentAndSkuCntMap, GoodsTransferTableReq commitParam, boolean isCancelComboParent);

    /**
     * 联动父级套餐商品购买份数
     *
     * @param subGoodsNo         组件联动修改分量的商品ID
     * @param num                更改数量
     * @param parentAndSkuCntMap 需要联动删减份数的父级套餐编号以及对应的转桌数量列表
     */
    Observable<CampaignApplyEvent> addGoodsCounts(String subGoodsNo, int num, Map<String, Integer> parentAndSkuCntMap);

    /**
     * 修改购物车中商品的份数
     *
     * @param goodsNo 商品uuid
     * @param count   新的份数
     */
    Observable<CampaignApplyEvent> updateCount(String goodsNo, int count, boolean canDiscount, Map<String, Integer> parentAndSkuCntMap);

    /**
     * 修改购物车中称重商品的重量
     *
     * @param goodsNo 商品uuid
     * @param weight  新的重量
     */
    Observable<CampaignApplyEvent> updateWeight(String goodsNo, double weight, boolean canDiscount, Map<String, Integer> parentAndSkuCntMap);

    /**
     * 库存校验
     *
     * @param goodsNo       商品id
     * @param limitStockNum 限制库存数量
     */
    Observable<Boolean> checkGoodsStock(String goodsNo, long limitStockNum);

    /**
     * 选择份数
     *
     * @param goodsNo    组合商品id
     * @param comboGoods 套餐商品组合
     */
    Observable<CampaignApplyEvent> selectComboItem(String goodsNo, ComboItemChoice comboGoods);

    /**
     * 选择组合列表
     *
     * @param goodsNo       组合商品id
     * @param selectedItems 已选择商品组合列表
     */
    Observable<CampaignApplyEvent> selectComboChoices(String goodsNo, Map<Long, List<Long>> selectedItems);

    /**
     * 商品列表校验合法性
     *
     * @param noList 组合商品id列表
     */
    Observable<Boolean> checkGoodsListValid(List<String> noList);

    /**
     * 做法价变更场景下 自定义做法新Item价与原Item价合法性校验
     *
     * @param goodsNo2Price 商品id与新做法差价Map
     * @return result
     */
    Observable<Boolean> checkCookPrices(Map<String, Double> goodsNo2Price);

    /**
     * 校验退菜购物车商品列表
     *
     * @param refundPicker        要退菜的商品数量
     * @param cancelPackageNo     取消的套餐编号
     * @param isCheckCrash        是否进行当前购物车数据与一期服务的数据并发冲突校验。
     * @param continueSellAbleSet 是否可以继续售卖
     * @param needAuth            是否需要鉴权
     * @param cancelCount         单个商品取消份数
     * @param usePredict          是否使用预结单的已下单菜品真实信息
     */
    Observable<Boolean> refundGoods(Map<String, GoodsRetreatCountBean> refundPicker, String cancelPackageNo, boolean isCheckCrash,
                                    ReturnDishContinueSellCanSaleType continueSellAbleSet, boolean needAuth, int cancelCount, boolean usePredict);

    /**
     * 更新商品退菜价
     *
     * @param refundGoods 待退菜商品列表
     * @param usePredict  是否使用预结单退菜价格
     */
    Observable<Boolean> updateRefundPrices(Map<String, Long> refundGoods, boolean usePredict);

    /**
     * 校验商品状态
     *
     * @param validityConfig     校验配置
     */
    Observable<Boolean> validateSellState(boolean validityConfig, long orderId, int orderSource, boolean scanOrderValidity);

    /**
     * Varargs, so callers may pass any number of goods numbers, including none, or an existing
     * String array. deleteGoodsByUuid below takes exactly one.
     */
    Observable<CampaignApplyEvent> deleteGoods(String... noList);

    /**
     * Synchronous comparison of two string goods numbers that returns a plain boolean, not an
     * Observable.
     */
    boolean isSameGoods(String orderGoodsNo, String goodsNo);

    /**
     * Searches the given list for goodsNo, with isUnique supplied by the caller as an extra flag.
     * The result is returned synchronously.
     */
    boolean containsGoods(List<String> brotherGoodsNoList, String goodsNo, boolean isUnique);

    /**
     * 所列商品设为等叫（waitCall 为真）或取消等叫
     */
    boolean setWaitCall(boolean waitCall, List<String> goodsNoList);

    /**
     * 计算桌台购物车中某必点分组的商品数量
     */
    int getMandatoryGroupCount(long tableId, long mandatoryGroupId);

    /**
     * Same parameter list as createComboGoods and likewise returns a single IGoods.
     */
    IGoods getComboGoodsByIndex(int type, long spuId, ComboItemChoice choice);

    /**
     * Keyed by a numeric goodsId, unlike the string-keyed lookups such as findGoods.
     */
    IGoods getGoodsById(long goodsId);

    Observable<Boolean> checkCartValid();

    Observable<Boolean> setGoodsSaleable(long orderId, int orderSource, boolean scanOrderValidity);

    int getGoodsCountById(long goodsId);

    IGoods findGoods(String goodsNo);

    /**
     * Single-goods counterpart of the varargs deleteGoods.
     */
    Observable<CampaignApplyEvent> deleteGoodsByUuid(String goodsNo);

    /**
     * 更新商品做法信息
     *
     * @param goodsNo      商品Id
     * @param newCookPrice 做法新价格
     * @param cookMethodId 做法ID
     */
    Observable<CampaignApplyEvent> updateCookMethodPricesForced(String goodsNo, double newCookPrice, boolean forcedUpdate, Map<String, Double> cookMethodId);

    /**
     * 修改商品价格(口味大份等)
     *
     * @param goodsNo      商品Id
     * @param newCookPrice 做法新价格
     */
    Observable<CampaignApplyEvent> updateGoodsPrice(String goodsNo, long newCookPrice);

    /**
     * 修改菜品辅规格的份数
     *
     * @param goodsNo 商品Id
     * @param specs   辅规格及份数
     */
    Observable<CampaignApplyEvent> updateSpecCounts(String goodsNo, Map<GoodsSpecs, Integer> specs);

    /**
     * Takes a list even though the parameter is named goodsNo, and emits a Boolean.
     */
    Observable<Boolean> checkGoodsUnlock(List<String> goodsNo);

    /**
     * 修改菜品辅规格的份数之前，校验价格合法性
     *
     * @param goodsNo2NewPrice 商品Id与新价格Map
     */
    Observable<Boolean> checkSpecPrices(Map<String, Long> goodsNo2NewPrice);

    /**
     * Spec counts here are keyed by String, whereas updateSpecCounts keys them by GoodsSpecs.
     */
    Observable<Boolean> checkSpecCount(String goodsNo, Map<String, Integer> specs);

    /**
     * 所列商品划菜，cancel 为真时取消划菜
     */
    Observable<Boolean> strikeGoods(boolean cancel, List<String> goodsNoList);

    Observable<Boolean> checkGoodsPresent(List<String> goodsNoList);

    int getSpuCount(long spuId);

    /**
     * 购物车中该规格（SKU）未下单的份数
     */
    int getSkuCount(long skuId);

    /**
     * Emits an Order, the same type loadOrder and submitOrder emit.
     */
    Observable<Order> getCurrentOrder();

    Observable<GoodsSelection> queryGoodsDetail(List<String> goodsNoList);

    boolean isGoodsWeighted(String goodsNo);

    /**
     * Like getTotalCount and getGoodsCountById, this is keyed by goodsId and returns an int
     * synchronously.
     */
    int getAvailableCount(long goodsId);

    /**
     * 撤销该商品的打包
     *
     * @param uuid 商品uuid
     */
    Observable<GoodsSelection> cancelPack(String uuid);

    Observable<GoodsSelection> queryGoodsList(List<String> goodsNoList);

    List<IGoods> getGoods();

    int getTotalCount(long goodsId);

    IGoods getSelectedGoods();

    Observable<CampaignApplyEvent> addGoods(IGoods goods);

    int getGoodsSize();

    /**
     * Returns a converter typed to ComboSkuConfig and looked up by skuId, while getSkuConverter
     * below is typed to SkuInfo and looked up by spuId.
     */
    GoodsPrice2<ComboSkuConfig> getGoodsConverter(long skuId);

    Observable<CampaignApplyEvent> removeGoodsItem(IGoods goods);

    int getSpecCount();

    GoodsPrice2<SkuInfo> getSkuConverter(long spuId);

    Observable<Boolean> checkGoodsItem(IGoods goods);

    Observable<GoodsSelection> queryAllGoodsDetail();

    Observable<CampaignApplyEvent> updateGoodsItem(IGoods goods);

    /**
     * Map form of getSkuConverter for one spuId, with converters keyed by a Long.
     */
    Map<Long, GoodsPrice2<SkuInfo>> getSkuPrices(long spuId);

    Observable<GoodsSelection> queryAllGoods();

    Observable<CampaignApplyEvent> updateGoodsItemPrice(IGoods goods);

    /**
     * Same map shape as getSkuPrices, but with converters typed to SkuRef.
     */
    Map<Long, GoodsPrice2<SkuRef>> getSidePrices(long spuId);

    /**
     * Emits an OrderChangeSet, the same type that submitOrder accepts.
     */
    Observable<OrderChangeSet> getOrderState();

    /**
     * 按 UUID 把购物车里的菜改成给定的份数（称重菜为重量），份数为 0 的菜删去；发出是否有菜改动
     */
    Observable<Boolean> batchUpdateCount(Map<String, Double> countMap);

    /**
     * 当前订单催菜：按菜品 uuid 向服务端催菜，成功为 true
     */
    Observable<Boolean> urgeDish(List<String> goodsUuids);

    /**
     * 当前订单起菜（催起）：按菜品 uuid 向服务端起菜，成功为 true
     */
    Observable<Boolean> urgeStart(List<String> goodsUuids);

    /**
     * Has no fields and only the implicit constructor, so it carries no message or cause and
     * getMessage() returns null.
     */
    class IllegalPriceException extends RuntimeException {
    }


    /**
     * Carries one long value set in the constructor. A catcher reads it through getResultPrice,
     * since the exception has no message.
     */
    class ModifyPriceChangedException extends RuntimeException {

        /**
         * Final, so the value cannot change after construction.
         */
        private final long resultPrice;

        public long getResultPrice() {
            return resultPrice;
        }

        /**
         * Calls RuntimeException's no-argument constructor implicitly, so getMessage() and
         * getCause() are null.
         */
        public ModifyPriceChangedException(long resultPrice) {
            this.resultPrice = resultPrice;
        }
    }

}
