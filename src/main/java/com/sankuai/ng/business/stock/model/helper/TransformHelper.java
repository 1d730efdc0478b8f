/*
 * Converts results from the goods and stock services into the view objects used by the stock
 * pages. Shop sale plans and waimai stock records become summary VOs that carry display strings
 * for their total and remaining quantities. Goods lists are flattened into one StockVO per sku, or
 * one per combo, and each row gets remaining-stock text from the shop or waimai repository. Batch
 * set, cancel and waimai operate results become lists of StockErrorItemVO. All methods are static
 * and keep no state, so names, units and portions come from
 * ShopStockRepositoryImpl.getInstance() or a RepositoryFactory repository at the time of
 * the call.
 */
package com.sankuai.ng.business.stock.model.helper;

import com.sankuai.ng.business.goods.common.bean.GoodsSkuVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockTO;
import com.sankuai.ng.business.stock.model.bean.vo.ShopStockSummaryVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockShopEditFailedVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.model.bean.vo.WaimaiStockSummaryVO;
import com.sankuai.ng.business.stock.model.repository.RepositoryFactory;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.model.repository.waimai.base.WaimaiStockRepository;
import com.sankuai.ng.business.stock.util.NumberUtil2;
import com.sankuai.ng.business.stock.util.PlanTypeUtil;
import com.sankuai.ng.business.stock.util.StockSourceUtil;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.util.GoodsStockUtils;
import com.sankuai.sjst.rms.ls.common.cloud.response.stock.WaiMaiBatchOperateStockResult;
import com.sankuai.sjst.rms.ls.goods.content.AllowOversoldEnum;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.content.ScmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.goods.content.WmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.CancelGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.SetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 依赖的 api 返回对象转换为页面所需对象的转换器
 *
 */
public final class TransformHelper {

    /**
     * 私有化构造方法
     */
    private TransformHelper() {
    }

    /**
     * Builds a shop stock summary from one sale plan, and returns null when the plan is null.
     * Combos only get the combo flag. Other items ask the category param whether they are
     * weigh-priced, and FEEDING items are marked as side goods. The stock type is then derived
     * from the remaining quantity, the sale-out status and the oversold permission.
     */
    public static ShopStockSummaryVO toShopStockSummary(GoodsSalePlan salePlan) {
        if (salePlan == null) {
            return null;
        }

        ShopStockSummaryVO summaryVO = new ShopStockSummaryVO();
        summaryVO.setName(salePlan.getItemName());
        summaryVO.setSettingType(salePlan.getPlanType());
        summaryVO.setStockId(salePlan.getId());
        summaryVO.setGoodsId(salePlan.getItemId());
        // For combos, weight and sideGoods are never set, so they keep whatever defaults
        // ShopStockSummaryVO has.
        int itemType = salePlan.getItemType();
        if (itemType == GoodsTypeEnum.COMBO.getType()) {
            summaryVO.setCombo(true);
        } else {
            summaryVO.setWeight(ShopStockRepositoryImpl.getInstance().isWeighPrice(salePlan.getItemId()));
            //配菜
            summaryVO.setSideGoods(itemType == GoodsTypeEnum.FEEDING.getType());
        }
        // The unit is looked up with the goods id read back from the VO, so this must stay after
        // setGoodsId above.
        summaryVO.setDisplayUnit(ShopStockRepositoryImpl.getInstance().getShortName(summaryVO.getGoodsId()));
        double totalQuantity = salePlan.getTotalQuantity();
        summaryVO.setTotalQuantity(totalQuantity);
        // A quantity that NumberUtil2.isUnlimited accepts is shown as "-", not as a formatted
        // number. The raw double is still stored, so callers can test the value itself.
        if (NumberUtil2.isUnlimited(totalQuantity)) {
            summaryVO.setDisplayTotalQuantity("-");
        } else {
            summaryVO.setDisplayTotalQuantity(NumberUtil2.formatQuantity(totalQuantity));
        }
        double remainQuantity = salePlan.getRemainQuantity();
        summaryVO.setRemainQuantity(remainQuantity);
        if (NumberUtil2.isUnlimited(remainQuantity)) {
            summaryVO.setDisplayRemainQuantity("-");
        } else {
            summaryVO.setDisplayRemainQuantity(NumberUtil2.formatQuantity(remainQuantity));
        }
        summaryVO.setScmLinkSwitch(salePlan.getScmLinkSwitch());
        // The int status and oversold codes are turned into booleans by comparing them with
        // SALE_OUT and ALLOW_OVERSOLD. Any other code counts as false. The remaining quantity is
        // read back from the VO set above.
        summaryVO.setStockType(GoodsStockUtils.getStockType(summaryVO.getRemainQuantity(), 0, SaleStatusEnum.SALE_OUT.getStatus() == salePlan.getStatus(), AllowOversoldEnum.ALLOW_OVERSOLD.getCode() == salePlan.getAllowOversold(), true));
        return summaryVO;
    }

    /**
     * Resolves the sku through the repository for the given source type and builds a summary from
     * the waimai stock record. When the sku or its spu is missing, the sku id is retried as a
     * combo id. If that also fails, it returns null, so records whose goods are absent from the
     * local config are dropped.
     */
    public static WaimaiStockSummaryVO toWaimaiStockSummary(WaimaiStockTO waimaiStockTO, GoodsSourceType sourceType) {
        if (waimaiStockTO == null) {
            return null;
        }
        WaimaiStockSummaryVO stockSummaryVO = new WaimaiStockSummaryVO();
        stockSummaryVO.setSkuId(waimaiStockTO.getSkuId());
        stockSummaryVO.setSourceType(sourceType);

        WaimaiStockRepository waimaiRepository = RepositoryFactory.createWaimaiRepository(sourceType);
        SkuInfo skuInfo = waimaiRepository.getSku(waimaiStockTO.getSkuId());
        // getSpu is only called once a sku was found. A null sku skips it and goes straight to the
        // combo fallback below.
        GoodsConfig goodsConfig = skuInfo != null ? waimaiRepository.getSpu(skuInfo.getSpuId()) : null;
        if (goodsConfig == null || skuInfo == null) {
            ComboSkuConfig comboSkuConfig = waimaiRepository.getCombo(waimaiStockTO.getSkuId());
            if (comboSkuConfig == null) {
                return null;
            }
            stockSummaryVO.setSpuId(comboSkuConfig.getSpuId());
            stockSummaryVO.setCombo(true);
            stockSummaryVO.setWeight(false);
            // Combos take their name directly from the combo config. Plain skus get a name that
            // StockSourceUtil builds from the spu and sku together.
            stockSummaryVO.setName(comboSkuConfig.getName());
        } else {
            stockSummaryVO.setSpuId(skuInfo.getSpuId());
            stockSummaryVO.setCombo(false);
            // The weigh flag comes from the spu type, while combos are always non-weighed.
            stockSummaryVO.setWeight(GoodsSpuType.WEIGH_PRICE == goodsConfig.getSpuType());
            stockSummaryVO.setName(StockSourceUtil.buildGoodsSpecName(goodsConfig, skuInfo));
        }
        stockSummaryVO.setDisplayUnit(waimaiRepository.getShortName(stockSummaryVO.getSkuId()));
        // The record's limitNum becomes the total and its num becomes the remaining quantity, and
        // these VO values drive the display strings below.
        stockSummaryVO.setTotalQuantity(waimaiStockTO.getLimitNum());
        stockSummaryVO.setRemainQuantity(waimaiStockTO.getNum());
        stockSummaryVO.setScmLinkSwitch(waimaiStockTO.getScmLinkSwitch());
        stockSummaryVO.setWmLinkSwitch(waimaiStockTO.getWmLinkSwitch());

        double totalQuantity = stockSummaryVO.getTotalQuantity();
        stockSummaryVO.setTotalQuantity(totalQuantity);
        // Same "-" rule for unlimited quantities as in the shop summary.
        if (NumberUtil2.isUnlimited(totalQuantity)) {
            stockSummaryVO.setDisplayTotalQuantity("-");
        } else {
            stockSummaryVO.setDisplayTotalQuantity(NumberUtil2.formatQuantity(totalQuantity));
        }
        double remainQuantity = stockSummaryVO.getRemainQuantity();
        stockSummaryVO.setRemainQuantity(remainQuantity);
        if (NumberUtil2.isUnlimited(remainQuantity)) {
            stockSummaryVO.setDisplayRemainQuantity("-");
        } else {
            stockSummaryVO.setDisplayRemainQuantity(NumberUtil2.formatQuantity(remainQuantity));
        }
        // Unlike the shop summary, false is passed for both sale-out and oversold, so here the
        // stock type depends only on the remaining quantity. The waimai stock status is copied on
        // its own on the next line.
        stockSummaryVO.setStockType(GoodsStockUtils.getStockType(stockSummaryVO.getRemainQuantity(), 0, false, false, true));
        stockSummaryVO.setStockStatus(waimaiStockTO.getStockStatus());
        return stockSummaryVO;
    }

    /**
     * Flattens goods into stock rows, keeping goods order and then sku order. goodsList itself
     * must be non-null because the for-each would throw. Null goods entries contribute nothing.
     */
    public static List<StockVO> toStockList(List<GoodsVO> goodsList) {
        List<StockVO> stockList = new ArrayList<>();
        for (GoodsVO goods : goodsList) {
            stockList.addAll(collectStocksFromGoods(goods));
        }
        return stockList;
    }

    /**
     * Builds a default waimai summary for a stock that has no waimai record yet: total 10000,
     * remaining 0, and both link switches NONE. The source type is taken from the repository, not
     * from the stock. It returns null when the sku and spu, or the combo, cannot be found.
     */
    public static WaimaiStockSummaryVO buildWaimaiStockSummary(StockVO stock) {
        if (stock == null) {
            return null;
        }
        WaimaiStockRepository waimaiRepository = RepositoryFactory.createWaimaiRepository(stock.getSourceType());
        WaimaiStockSummaryVO summaryVO = new WaimaiStockSummaryVO();
        summaryVO.setCombo(stock.isCombo());
        summaryVO.setSkuId(stock.getSkuId());
        summaryVO.setSourceType(waimaiRepository.getSourceType());
        summaryVO.setDisplayUnit(waimaiRepository.getShortName(summaryVO.getSkuId()));
        summaryVO.setTotalQuantity(10000);
        summaryVO.setRemainQuantity(0);
        summaryVO.setScmLinkSwitch(ScmLinkSwitchEnum.NONE.getCode());
        summaryVO.setWmLinkSwitch(WmLinkSwitchEnum.NONE.getCode());
        // Here the branch is chosen by stock.isCombo(). Unlike toWaimaiStockSummary, there is no
        // fallback from a failed sku lookup to a combo lookup, so a miss on either side returns
        // null.
        if (!stock.isCombo()) {
            SkuInfo skuInfo = waimaiRepository.getSku(summaryVO.getSkuId());
            if (skuInfo == null) {
                return null;
            }
            GoodsConfig goodsConfig = waimaiRepository.getSpu(skuInfo.getSpuId());
            if (goodsConfig == null) {
                return null;
            }
            summaryVO.setSpuId(skuInfo.getSpuId());
            summaryVO.setCombo(false);
            summaryVO.setWeight(GoodsSpuType.WEIGH_PRICE == goodsConfig.getSpuType());
            summaryVO.setName(StockSourceUtil.buildGoodsSpecName(goodsConfig, skuInfo));
        } else {
            ComboSkuConfig comboSkuConfig = waimaiRepository.getCombo(summaryVO.getSkuId());
            if (comboSkuConfig == null) {
                return null;
            }
            summaryVO.setSpuId(comboSkuConfig.getSpuId());
            summaryVO.setCombo(true);
            summaryVO.setWeight(false);
            summaryVO.setName(comboSkuConfig.getName());
        }
        // Because remaining was fixed to 0 above, the stock type here is always the one computed
        // for a quantity of 0.
        summaryVO.setStockType(GoodsStockUtils.getStockType(summaryVO.getRemainQuantity(), 0, false, false, true));
        return summaryVO;
    }

    /**
     * Makes one StockVO for each non-null sku of a plain goods, or a single StockVO for a combo.
     * Null goods, or plain goods without skus, give an empty list.
     */
    private static List<StockVO> collectStocksFromGoods(GoodsVO goods) {
        List<StockVO> stockList = new ArrayList<>();
        if (goods == null) {
            return stockList;
        }
        if (!goods.isCombo()) {
            List<GoodsSkuVO> skus = goods.getSkus();
            if (CollectionUtils3.isEmpty(skus)) {
                return stockList;
            }
            // skuCount counts null entries too. So a goods holding one real sku and one null sku
            // still counts as multi-spec and shows the spec name.
            int skuCount = skus.size();
            for (GoodsSkuVO sku : skus) {
                if (sku == null) {
                    continue;
                }
                StockVO stock = new StockVO();
                stock.setSourceType(goods.getSourceType());
                stock.setType(goods.getType());
                stock.setSkuId(sku.getSkuId());
                stock.setSpuName(sku.getSpuName());
                // The spec name is set only for multi-sku goods. A single-sku goods shows just its
                // spu name, while each row of a 3-sku goods also carries its spec name.
                if (skuCount > 1) {
                    stock.setSkuName(sku.getSpecName());
                }
                // For plain skus, the price is formatted from the sku's price. Combos below reuse
                // the goods' preformatted displayPrice.
                stock.setDisplayPrice(MoneyUtils.formatPrice(sku.getPrice()));
                stock.setDisplayCode(goods.getDisplayCode());
                // Source type and sku id must be set before this call, because fillRemainingStock
                // returns early without a source type and looks the summary up by sku id.
                fillRemainingStock(stock, false);
                stockList.add(stock);
            }
        } else {
            StockVO stock = new StockVO();
            stock.setType(goods.getType());
            stock.setSourceType(goods.getSourceType());
            // For a combo, the goods id serves as the sku id, which is the key the repositories'
            // combo lookups take.
            stock.setSkuId(goods.getId());
            stock.setSpuName(goods.getName());
            stock.setDisplayPrice(goods.getDisplayPrice());
            stock.setDisplayCode(goods.getDisplayCode());
            fillRemainingStock(stock, true);
            stockList.add(stock);
        }
        return stockList;
    }

    /**
     * Copies the stock id, link switches and remaining-stock text from the shop or waimai summary
     * onto the stock row. A null stock or source type, any other source type, or a missing summary
     * leaves the row as it was.
     */
    private static void fillRemainingStock(StockVO stock, boolean isCombo) {
        if (stock == null || stock.getSourceType() == null) {
            return;
        }
        GoodsSourceType sourceType = stock.getSourceType();
        if (sourceType == GoodsSourceType.SHOP) {
            ShopStockSummaryVO summary = ShopStockRepositoryImpl.getInstance().getSummary(isCombo, stock.getSkuId());
            if (summary != null) {
                stock.setStockId(summary.getStockId());
                stock.setScmLinkSwitch(summary.getScmLinkSwitch());
                // The remaining text is built from the summary's stock type and remaining
                // quantity, with the portion unit looked up by goods id.
                stock.setDisplayRemaningStock(GoodsStockUtils.formatStockDesc(summary.getStockType(), summary.getRemainQuantity(), ShopStockRepositoryImpl.getInstance().getPortion(summary.getGoodsId())));
            }
        } else if (sourceType == GoodsSourceType.WAIMAI_MEITUAN || sourceType == GoodsSourceType.WAIMAI_ELEME) {
            // Waimai rows get no stock id, but they do get the waimai link switch, which shop rows
            // never receive.
            WaimaiStockSummaryVO summary = RepositoryFactory.createWaimaiRepository(sourceType).getSummary(isCombo, stock.getSkuId());
            if (summary != null) {
                stock.setDisplayRemaningStock(GoodsStockUtils.formatStockDesc(summary.getStockType(), summary.getRemainQuantity(), ShopStockRepositoryImpl.getInstance().getPortion(summary.getSkuId())));
                stock.setScmLinkSwitch(summary.getScmLinkSwitch());
                stock.setWmLinkSwitch(summary.getWmLinkSwitch());
            }
        }
    }

    private static String formatRemainText(double remainQuantity) {
        if (NumberUtil2.isUnlimited(remainQuantity)) {
            return null;
        } else if (Double.compare(remainQuantity, 0) == 0) {
            return "售罄";
        } else {
            return String.format("剩 %s 份", NumberUtil2.formatQuantity(remainQuantity));
        }
    }

    /**
     * 批量修改结果对象转化为 VO 对象
     *
     *
     * @param setGoodsSalePlanResult 批量修改结果对象
     * @return VO对象
     */
    public static StockShopEditFailedVO toShopEditFailed(SetGoodsSalePlanResult setGoodsSalePlanResult) {
        // This uses isOuter=false, so each error title states the count that was set for that plan
        // part, and the item's display name goes into skuName. Only plan-type errors are added
        // here; supply-chain and deleted-goods checks are not.
        StockShopEditFailedVO editFailedVO = new StockShopEditFailedVO();
        editFailedVO.setSkuName(ShopStockRepositoryImpl.getInstance().getDisplayName(setGoodsSalePlanResult.getItemId()));
        editFailedVO.setPlanType(setGoodsSalePlanResult.getPlanType());
        editFailedVO.setPlanId(setGoodsSalePlanResult.getPlanId());
        List<StockErrorItemVO> errorItemList = new ArrayList<>();
        addPlanTypeErrors(setGoodsSalePlanResult, errorItemList, false);
        editFailedVO.setList(errorItemList);
        return editFailedVO;
    }

    /**
     * Gathers errors for every failed shop set result. A null or empty list gives an empty list
     * and successes are skipped. For each failure, plan-type errors (with isOuter true) come
     * first, then supply-chain link errors, then the deleted-goods error, and this order is the
     * order shown.
     */
    public static List<StockErrorItemVO> collectShopSetErrors(List<SetGoodsSalePlanResult> salePlanResultList) {
        List<StockErrorItemVO> errorItemList = new ArrayList<>();
        if (CollectionUtils3.isEmpty(salePlanResultList)) {
            return errorItemList;
        }
        for (SetGoodsSalePlanResult result : salePlanResultList) {
            if (result.isSuccess()) {
                continue;
            }
            // The name reported by the result wins, and the category param's name for the item id
            // is only used when it is empty.
            String name = StringUtils2.isEmpty(result.getItemName()) ? ShopStockRepositoryImpl.getInstance().getName(result.getItemId()) : result.getItemName();
            addPlanTypeErrors(result, errorItemList, true);
            addScmSceneErrors(ScmErrorScene.BATCH_SET_SHOP_STOCK, name, result.getScmLinkCheck(), errorItemList);
            addGoodsDeletedErrors(name, result.getGoodsCheck(), errorItemList);
        }
        return errorItemList;
    }

    /**
     * For cancel failures, only the supply-chain link check is turned into messages. The name
     * always comes from the category param, never from the result.
     */
    public static List<StockErrorItemVO> collectShopCancelErrors(List<CancelGoodsSalePlanResult> cancelResultList) {
        List<StockErrorItemVO> errorItemList = new ArrayList<>();
        if (CollectionUtils3.isEmpty(cancelResultList)) {
            return errorItemList;
        }
        for (CancelGoodsSalePlanResult result : cancelResultList) {
            if (result.isSuccess()) {
                continue;
            }
            String name = ShopStockRepositoryImpl.getInstance().getName(result.getItemId());
            addScmSceneErrors(ScmErrorScene.BATCH_CANCEL_SHOP_STOCK, name, result.getScmLinkCheck(), errorItemList);
        }
        return errorItemList;
    }

    /**
     * For each failed waimai result, the name comes from the result or, when empty, from the given
     * repository by sku id. It then adds supply-chain, deleted-goods and waimai link-switch errors
     * in that order.
     */
    public static List<StockErrorItemVO> collectWaimaiOperateErrors(WaimaiStockRepository repository, List<WaiMaiBatchOperateStockResult> resultList) {
        List<StockErrorItemVO> errorItemList = new ArrayList<>();
        if (CollectionUtils3.isEmpty(resultList)) {
            return errorItemList;
        }
        for (WaiMaiBatchOperateStockResult result : resultList) {
            if (result.isSuccess()) {
                continue;
            }
            String name;
            if (!StringUtils2.isEmpty(result.getItemName())) {
                name = result.getItemName();
            } else {
                name = repository.getName(result.getSkuId());
            }
            addScmSceneErrors(ScmErrorScene.BATCH_OPERATE_WAIMAI_STOCK, name, result.getScmLinkCheck(), errorItemList);
            addGoodsDeletedErrors(name, result.getGoodsCheck(), errorItemList);
            addLinkSwitchErrors(name, result.getWmLinkCheck(), errorItemList);
        }
        return errorItemList;
    }

    /**
     * Picks the error builders by plan type, and the first matching check wins. Combined types add
     * the total error before the daily or meal error. A plan type that matches no check adds
     * nothing.
     */
    private static void addPlanTypeErrors(SetGoodsSalePlanResult salePlanResult, List<StockErrorItemVO> errorItemList, boolean isOuter) {
        int planType = salePlanResult.getPlanType();
        if (PlanTypeUtil.isTotalStock(planType)) { //总数
            addTotalErrors(salePlanResult, errorItemList, isOuter);
        } else if (PlanTypeUtil.isLimitSellBusinessDay(planType)) { //每天
            addDayErrors(salePlanResult, errorItemList, isOuter);
        } else if (PlanTypeUtil.isLimitSellMealSection(planType)) { //餐段
            addMealErrors(salePlanResult, errorItemList, isOuter);
        } else if (PlanTypeUtil.isTotalStockLimitBusinessDay(planType)) { //总数 + 每天
            addTotalErrors(salePlanResult, errorItemList, isOuter);
            addDayErrors(salePlanResult, errorItemList, isOuter);
        } else if (PlanTypeUtil.isTotalStockLimitMealSection(planType)) { //总数 + 餐段
            addTotalErrors(salePlanResult, errorItemList, isOuter);
            addMealErrors(salePlanResult, errorItemList, isOuter);
        }
    }

    /**
     * Adds one item per non-null meal check result. In outer mode the title is the item name and
     * the info names the meal period and the required count. Otherwise the title shows the count
     * set for the period, and the info adds the total booked count.
     */
    private static void addMealErrors(SetGoodsSalePlanResult salePlanResult, List<StockErrorItemVO> errorItemList, boolean isOuter) {
        List<SetGoodsSalePlanResult.CheckResult> mealResults = salePlanResult.getMealResults();
        if (CollectionUtils2.isEmpty(mealResults)) {
            return;
        }
        int size = mealResults.size();
        for (int i = 0; i < size; ++i) {
            SetGoodsSalePlanResult.CheckResult checkResult = mealResults.get(i);
            if (checkResult == null) {
                continue;
            }
            StockErrorItemVO item = new StockErrorItemVO();
            // The meal period text is built by StockSourceUtil from the check result's meal id.
            String mealDetail = StockSourceUtil.getSalePlanDetail(checkResult.getMealId());
            String requiredQuantity = NumberUtil2.formatQuantity(checkResult.getRequiredCount());
            String portion = ShopStockRepositoryImpl.getInstance().getPortion(salePlanResult.getItemId());
            if (isOuter) {
                // The title is the result's item name when present, and otherwise the category
                // param's name for the item id. Day and total errors use the same fallback.
                item.setTitle(!StringUtils2.isEmpty(salePlanResult.getItemName()) ? salePlanResult.getItemName() : ShopStockRepositoryImpl.getInstance().getName(salePlanResult.getItemId()));
                item.setInfo(String.format("%s 至少需要 %s %s才能满足当前餐段预订单预定数量", mealDetail, requiredQuantity, portion));
            } else {
                item.setTitle(String.format("%s 已设置 %s %s", mealDetail, NumberUtil2.formatQuantity(checkResult.getSetCount()), portion));
                item.setInfo(String.format("该菜品至少需要 %s %s才能满足预订单预订数量,总被预订 %s %s", requiredQuantity, portion, NumberUtil2.formatQuantity(checkResult.getTotalCount()), portion));
            }
            errorItemList.add(item);
        }
    }

    /**
     * Adds at most one item, from the day check result, and adds nothing when that result is null.
     * The meal time is formatted as a yyyy年MM月dd日 date and placed in the message.
     */
    private static void addDayErrors(SetGoodsSalePlanResult salePlanResult, List<StockErrorItemVO> errorItemList, boolean isOuter) {
        SetGoodsSalePlanResult.CheckResult dayResult = salePlanResult.getDayResult();
        if (dayResult == null) {
            return;
        }
        StockErrorItemVO item = new StockErrorItemVO();
        String requiredQuantity = NumberUtil2.formatQuantity(dayResult.getRequiredCount());
        String portion = ShopStockRepositoryImpl.getInstance().getPortion(salePlanResult.getItemId());
        String dateFormat = DateUtils.format(dayResult.getMealTime(), "yyyy年MM月dd日");
        if (isOuter) {
            item.setTitle(!StringUtils2.isEmpty(salePlanResult.getItemName()) ? salePlanResult.getItemName() : ShopStockRepositoryImpl.getInstance().getName(salePlanResult.getItemId()));
            item.setInfo(String.format("至少需要 %s %s才能满足%s预订单预定数量", requiredQuantity, portion, dateFormat));
        } else {
            // In non-outer mode, both the set count and the total booked count are shown in the
            // item's portion unit.
            item.setTitle(String.format("每日限售数：已设置 %s %s", NumberUtil2.formatQuantity(dayResult.getSetCount()), portion));
            item.setInfo(String.format("该菜品至少需要 %s %s才能满足%s预订单预订数量,总被预订 %s %s", requiredQuantity, portion, dateFormat, NumberUtil2.formatQuantity(dayResult.getTotalCount()), portion));
        }
        errorItemList.add(item);
    }

    /**
     * Adds at most one item, from the total check result. The info text is the same in both modes
     * and only the title changes.
     */
    private static void addTotalErrors(SetGoodsSalePlanResult salePlanResult, List<StockErrorItemVO> errorItemList, boolean isOuter) {
        SetGoodsSalePlanResult.CheckResult totalResult = salePlanResult.getTotalResult();
        if (totalResult == null) {
            return;
        }
        StockErrorItemVO item = new StockErrorItemVO();
        String portion = ShopStockRepositoryImpl.getInstance().getPortion(salePlanResult.getItemId());
        if (isOuter) {
            item.setTitle(!StringUtils2.isEmpty(salePlanResult.getItemName()) ? salePlanResult.getItemName() : ShopStockRepositoryImpl.getInstance().getName(salePlanResult.getItemId()));
        } else {
            item.setTitle(String.format("总数：已设置 %s %s", NumberUtil2.formatQuantity(totalResult.getSetCount()), portion));
        }
        // The required count is formatted with NumberUtil2.formatQuantity and followed by the
        // portion unit looked up for the item.
        item.setInfo(String.format("该菜品至少需要 %s %s才能满足预订单预订数量", NumberUtil2.formatQuantity(totalResult.getRequiredCount()), portion));
        errorItemList.add(item);
    }

    /**
     * A null check means no error. Codes 1 and 2 each add exactly one item whose text depends on
     * the scene, and any other code adds nothing. For waimai, both codes give the same text.
     */
    private static void addScmSceneErrors(ScmErrorScene scene, String name, Integer scmLinkError, List<StockErrorItemVO> errorItemList) {
        if (scmLinkError == null) {
            return;
        }
        String info = null;
        // The null check above must come first, because comparing the Integer with an int literal
        // unboxes it and would throw on null.
        if (scmLinkError == 1) {
            switch (scene) {
                case BATCH_SET_SHOP_STOCK:
                    info = "菜品可售数量由原材料库存自动计算,不支持更改沽清设置";
                    break;
                case BATCH_CANCEL_SHOP_STOCK:
                    info = "已开启菜品开启可售数量由原材料库存自动计算,不支持取消沽清设置";
                    break;
                case BATCH_OPERATE_WAIMAI_STOCK:
                    info = "菜品可售数量由供应链原材料库存自动计算";
                    break;
                default:
                    break;
            }
            errorItemList.add(new StockErrorItemVO(name, info));
        } else if (scmLinkError == 2) {
            switch (scene) {
                case BATCH_SET_SHOP_STOCK:
                    info = "门店已开启店内菜品可售数量由原材料库存自动计算,仅支持设置“总数”模式";
                    break;
                case BATCH_CANCEL_SHOP_STOCK:
                    info = "门店已开启了店内菜品可售数量由原材料库存自动计算,不支持取消沽清设置";
                    break;
                case BATCH_OPERATE_WAIMAI_STOCK:
                    info = "菜品可售数量由供应链原材料库存自动计算";
                    break;
                default:
                    break;
            }
            errorItemList.add(new StockErrorItemVO(name, info));
        }
    }

    /**
     * Only a waimai link check equal to 1 adds an error. Null or other values are ignored.
     */
    private static void addLinkSwitchErrors(String name, Integer wmLinkCheck, List<StockErrorItemVO> errorItemList) {
        if (wmLinkCheck != null && wmLinkCheck == 1) {
            errorItemList.add(new StockErrorItemVO(name, "菜品可售数量由店内菜品可售数量自动同步"));
        }
    }

    /**
     * Only a goods check equal to 1 adds the deleted-goods message. Null or other values add
     * nothing.
     */
    private static void addGoodsDeletedErrors(String name, Integer goodsCheck, List<StockErrorItemVO> errorItemList) {
        if (goodsCheck != null && goodsCheck == 1) {
            errorItemList.add(new StockErrorItemVO(name, "菜品已删除"));
        }
    }

    /**
     * Selects which supply-chain link message addScmSceneErrors uses. Each batch entry point
     * passes its own value.
     */
    private enum ScmErrorScene {
        BATCH_SET_SHOP_STOCK,
        BATCH_CANCEL_SHOP_STOCK,
        BATCH_OPERATE_WAIMAI_STOCK,
    }
}
