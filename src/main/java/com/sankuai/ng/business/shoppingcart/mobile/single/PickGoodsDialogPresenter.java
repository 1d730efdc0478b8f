/*
 * Drives the pick-goods dialog, where a single dish is configured before it goes into the cart or
 * back into an order. The constructor resolves the SPU and SKU, builds or deep-copies an IGoods,
 * and reserves its stock in a stock handler owned by this dialog. It then builds the spec and
 * side-dish view models from that goods. Every user action (count, weight, spec, cook method,
 * side, price, pack, comment) changes the working goods and the handler together, then calls
 * refreshPrice. refreshPrice pushes a rebuilt TerminalVo to the view, either at once or after an
 * asynchronous campaign calculation. confirmEdit validates the goods and hands a deep copy back to
 * the view; release returns the handler's reservations.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single;

import android.util.LongSparseArray;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfoParam;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideGroupWrapper;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideItem;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecDetail;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecGroup;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecInfo;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecItem;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.business.shoppingcart.logic.control.GoodsMutexChecker;
import com.sankuai.ng.business.shoppingcart.mobile.CartUtils;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.goods.mobile.utils.GoodsCountText;
import com.sankuai.ng.business.shoppingcart.mobile.helper.ShoppingCartHelper;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.CheckInputNumberVo;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.SideListVo;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.TerminalVo;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.utils.GoodsStockUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.goods.BoxRelation;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogHelper;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.common.sdk.utils.GoodsLogUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.data.sdk.converter.order.OrderBaseConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.util.UuidUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.deal.shoppingcart.sdk.ManualPriceHelper;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Presenter for the pick-goods dialog. All state lives in the working goods and the stock handler,
 * so each mutating method updates both before it refreshes the view. Constructor order matters:
 * count limits come before goods creation, and stock is reserved before the spec helper and side
 * list are built.
 */
public class PickGoodsDialogPresenter extends BasePresenter<GroupConsumeResultConsumer.View2> implements GroupConsumeResultConsumer.Presenter {

    // 最小重量 1G
    private static final double MIN_WEIGHT = 0.001;
    private static final String TAG = "PickGoodsDialogPresenter";
    /**
     * Price entered per SKU for time-priced goods, so switching specs and coming back restores the
     * price the user typed instead of the configured one.
     */
    protected LongSparseArray<Long> timePriceOverrides = new LongSparseArray<>();

    /**
     * True only when the params ask for in-order editing and also supply the goods being edited;
     * controls UUID restoration, the pack option and whether prices are recalculated through a
     * temporary order.
     */
    private boolean editInOrder;
    //最小份数
    private double minCount;
    //最大份数
    private double maxCount;
    /**
     * Null when the SPU id no longer resolves in config; refreshView then reports the failure and
     * closes the dialog.
     */
    private GoodsConfig spuInfo;
    /**
     * Working copy edited by the dialog; it is never the caller's instance, because edit goods are
     * deep-copied and new goods are created fresh.
     */
    private IGoods goods;
    /**
     * Combo item amount each dish unit counts for; count changes work in units of count/factor and
     * scale back up, and stays 1 outside combos.
     */
    private BigDecimal factor = BigDecimal.ONE;
    /**
     * Spec, cook-method and property model built once from the working goods; also used to look up
     * the current SKU when config lookup fails.
     */
    private SpecInfo specHelper;
    /**
     * Side-dish groups and items shown in the dialog, built once from the SPU side groups and the
     * goods' placed sides.
     */
    private SideListVo sideList;

    /**
     * 菜品对应活动列表
     */
    private Map<Long, List<AbstractCampaign>> campaignsBySku = new HashMap<>();

    /**
     * 所有sku营销活动的列表
     */
    private Map<Long, List<ConfigGoodsCampaignInfo>> campaignTagsBySku = new HashMap<>();

    //步长
    private int step;
    //库存管理
    private StockHandler stockManager;
    /**
     * Dialog inputs; read throughout and never replaced after construction.
     */
    private PickGoodsDialogParams params;
    /**
     * Combo flag the edited goods had before initGoods cleared it; isConfirmEnabled puts it back
     * briefly so the stock check sees the goods as it really is.
     */
    private boolean originalCombo;
    /**
     * Cached member price for the current SKU; loadMemberPrice reloads it whenever the goods' SKU
     * differs from the cached one.
     */
    private GoodsPrice2<SkuInfo> memberPriceInfo;
    /**
     * Total price of the goods from the last asynchronous campaign calculation; stays 0 until one
     * completes.
     */
    private long originalTotalPrice;

    /**
     * Either early return leaves goods or spuInfo null and skips all later setup; refreshView
     * checks exactly these two fields and closes the dialog instead of touching the uninitialised
     * helpers.
     */
    public PickGoodsDialogPresenter(PickGoodsDialogParams params) {
        this.params = params;
        // Both checks are needed: an in-order edit without edit goods is treated as a new pick,
        // and the SPU comes from params.getSpuId.
        editInOrder = params.isEditInOrder() && this.params.getEditGoods() != null;
        long spuId = editInOrder ? this.params.getEditGoods().getSpuId() : this.params.getSpuId();
        spuInfo = DataServiceFacade.getInstance().getSpu(spuId);
        // Nothing below can run without SPU config, because count limits, goods creation, sides
        // and campaigns all read spuInfo.
        if (spuInfo == null) {
            return;
        }
        initCountLimits();
        initGoods(params, spuId);
        // initGoods returns without goods when no SKU can be found; it has already reported the
        // failure.
        if (goods == null) {
            return;
        }
        // 未传入库存管理时使用全局库存管理
        if (params.getKtOrderStockManager() == null) {
            stockManager = DealOperations.getStockOperations().getStockHandler();
        } else {
            stockManager = params.getKtOrderStockManager();
        }
        // Every later occupy, adjust, update and check in this dialog goes to the handler returned
        // by copy(), and release() is called on that same handler.
        stockManager = stockManager.copy();
        // Stock is not reserved when editing goods already in an order, or for a combo inner dish
        // whose combo params report its stock as occupied; in every other case the dialog reserves
        // the dish's stock now.
        boolean isCombo = params.isEditInOrder() || (params.isComboInner() && params.getComboParams().isUpdate());
        if (!isCombo) {
            // The combo parent is attached only for the occupy call so the reservation is computed
            // against the main dish; an enclosing goods that was already set is left in place.
            boolean b = goods.getEnclosingGoods() == null;
            if (b) {
                goods.setEnclosingGoods(params.getComboGoods());
            }

            //占用当前菜品库存
            stockManager.syncGoods(goods);
            // Detaches the temporary parent again so the working goods does not keep a reference
            // to the combo goods.
            if (b) {
                goods.setEnclosingGoods(null);
            }
        }

        // These run after goods exists: step, price overrides, campaigns, spec and side models all
        // read it, and refreshSkuVos needs sideList built first.
        initCount();
        recordTimePrice();
        loadCampaigns();
        initSpecHelper();
        initSideList();
        computeComboFactor();
        // 买赠时非称重
        if (params.isBuyFreeWeight()) {
            // Weighing is turned off while the buy-free dialog is open and switched back on in
            // confirmEdit on the copy it returns.
            goods.setWeight(false);
        }
        refreshSkuVos();
        refreshSideState();
    }

    /**
     * For a weighed combo item the factor is the item amount but at least MIN_WEIGHT; otherwise it
     * is at least 1. Example: amount 0.5 weighed gives 0.5, amount 0 on a count dish gives 1.
     */
    private void computeComboFactor() {
        if (params.isComboInner()) {
            ComboSkuItem comboItem = params.getComboParams().getComboSku();
            factor = BigDecimal.valueOf(isWeighed() ? Math.max(PickGoodsDialogPresenter.MIN_WEIGHT, comboItem.getAmount()) : Math.max
                    (1, comboItem.getAmount()));
        }
    }

    /**
     * Campaign weighing, combo inner, mandatory and campaign-selection dialogs always move one
     * unit per tap. Other count goods use the SKU's configured sale step. Other weighed goods keep
     * step at its default 0, and buildTerminalVo then uses 0.001 as the stock step for them.
     */
    private void initCount() {
        if (isCampaignWeighing() || params.isComboInner() || params.isMandatory() || params.isSelectCampaign()) {
            step = 1;
        } else if (!isWeighed()) {
            step = (int) GoodsPriceUtils2.getDeltaCount(goods.getSkuId());
        }
    }

    /**
     * Edit goods are deep-copied and given new UUIDs, so the dialog never mutates the caller's
     * goods. New goods use the explicit SKU or, failing that, the SKU that matches minCount and
     * then the SPU default. With neither a SKU id nor an SPU id it reports the failure and throws.
     */
    private void initGoods(PickGoodsDialogParams params, long spuId) {
        if (params.getEditGoods() != null) {
            goods = params.getEditGoods().deepCopy();
            String uuid = UuidUtils.generateUuid();
            // A single dish is recognised by UUID equal to parent UUID; it keeps that invariant
            // under the new UUID. Otherwise UUID and parent get two independent fresh values.
            if (StringUtils2.isEqual(goods.getUUID(), goods.getParentUUID())) {
                //修改单菜品，uuid和parentUUID必须相同
                goods.setUUID(uuid);
                goods.setParentUUID(uuid);
            } else {
                goods.setUUID(uuid);
                String parentUuid = UuidUtils.generateUuid();
                goods.setParentUUID(parentUuid);
            }
            // The combo flag is cleared while the dialog works on the goods; confirmEdit sets it
            // back from params.isComboInner.
            originalCombo = goods.isCombo();
            goods.setCombo(false);
        } else {
            long skuId = this.params.getSkuId();
            SkuInfo currentSku;
            // minCount must already be set by initCountLimits, because it selects the SKU whose
            // count range fits the starting quantity.
            if (skuId > 0) {
                currentSku = DataServiceFacade.getInstance().getSku(skuId);
            } else if (spuId > 0) {
                currentSku = GoodsPriceUtils2.findSkuByCount(spuId, BigDecimal.valueOf(minCount));
                if (currentSku == null) {
                    currentSku = GoodsPriceUtils2.getDefaultSku(spuId);
                }
            } else {
                reportAddFailure(skuId);
                throw new IllegalArgumentException("未指定菜品配置id");
            }
            // Config for the chosen SKU is missing: goods stays null and the constructor stops
            // after this.
            if (currentSku == null) {
                Logger2.error(TAG, "未找到菜品配置");
                reportAddFailure(skuId);
                return;
            }

            // Created with the standard weight or minCount as its starting quantity; see
            // buildGoods.
            goods = buildGoods(spuInfo, currentSku);
            // 活动定重时初始重量取最小重量
            if (isFixedWeightCampaign()) {
                goods.setWeight(MIN_WEIGHT);
            }
        }
    }

    /**
     * Sends a monitor event for a SKU that config cannot resolve; skuId may be 0 or negative when
     * none was passed.
     */
    private void reportAddFailure(long skuId) {
        MonitorHelper.builder().action("ACTION_PICK_GOODS").desc("菜品添加失败")
                .error(ApiException.builder().errorMsg("SKU在配置中无法查询"))
                .extra("skuId", skuId)
                .report();
    }

    /**
     * maxCount always comes from params. Mandatory dishes force minCount to 1. Otherwise the
     * params value is used when positive, else the SPU's configured minimum; combo params then
     * override it with the combo item amount.
     */
    private void initCountLimits() {
        maxCount = params.getMaxCount();
        if (params.isMandatory()) {
            // 必选菜，最少取一份
            minCount = 1d;
        } else {
            minCount = params.getMinCount() > 0 ? params.getMinCount() : GoodsPriceUtils2.getSpuMinCount(spuInfo.getSpuId());
            if (params.getComboParams()!=null) {
                minCount = params.getComboParams().getComboSku().getAmount();
            }
        }
    }

    /**
     * Combo inner dishes and campaign-selection dialogs skip loading, so both maps stay empty and
     * every campaign-based price or tag path reads nothing.
     */
    private void loadCampaigns() {
        if (params.isComboInner() || params.isSelectCampaign()) {
            return;
        }
        // Reset first so a missing discount service or an empty collection leaves an empty map
        // rather than a stale one.
        campaignsBySku = new HashMap<>();
        long currentCid = TimeManager.getInstance().currentTimeMillis();
        IDiscountModuleService discountService = ServiceLocator.getService(IDiscountModuleService.class);
        if (discountService != null) {
            CampaignsForSkuCollection campaignsForSkuCollection = discountService.getCampaignsForSku(currentCid);
            if (campaignsForSkuCollection != null) {
                campaignsBySku = campaignsForSkuCollection.getSkuIdToCampaignMap();
            }

            // The chain is given a non-null check, the hasNoCampaign test and buildCampaignParam
            // per SKU of this SPU. It is collected with the param's SKU id as key and
            // queryCampaignInfos as value, so only SKUs that have campaigns get tag entries.
            List<SkuInfo> skuInfoList = spuInfo.getSkuList();
            Map<Long, GoodsPrice2<SkuInfo>> priceInfo = DealOperations.getGoodsOperation().getSkuPrices(spuInfo.getSpuId());
            //加载所有的活动
            campaignTagsBySku = Stream.ofNullable(skuInfoList)
                    .filter(Objects::nonNull)
                    .filter(skuInfo -> !hasNoCampaign(skuInfo.getSkuId()))
                    .map(skuInfo -> buildCampaignParam(priceInfo, skuInfoList, skuInfo.getSkuId()))
                    .collect(Collectors.toMap(ConfigGoodsCampaignInfoParam::getSkuId,
                            param -> queryCampaignInfos(discountService, param)));

        }
    }

    /**
     * True for a SKU with no entry or an empty list in campaignsBySku.
     */
    private boolean hasNoCampaign(Long skuId) {
        List<AbstractCampaign> campaignList = campaignsBySku.get(skuId);
        return CollectionUtils2.isEmpty(campaignList);
    }

    /**
     * Untyped adapter so buildCampaignParamBySku can be used from the stream lambda.
     */
    private ConfigGoodsCampaignInfoParam buildCampaignParam(Map priceInfo, List<SkuInfo> skuInfoList, Long skuId) {
        return buildCampaignParamBySku(skuId, priceInfo, skuInfoList);
    }

    /**
     * Asks the discount service for the SKU's configured campaigns, keeping one campaign per
     * describeCampaign text.
     */
    private static List queryCampaignInfos(IDiscountModuleService discountService, ConfigGoodsCampaignInfoParam param) {
        return Stream.ofNullable(discountService.listConfigGoodsCampaigns(param)).distinctBy(PickGoodsDialogPresenter::describeCampaign)
                .toList();
    }

    /**
     * Text is the description, followed by a space and the limit text when both are non-empty;
     * with no description the result is empty even if a limit exists.
     */
    private static String describeCampaign(ConfigGoodsCampaignInfo config) {
        StringBuilder campaignDesc = new StringBuilder();
        if (!CollectionUtils3.isEmpty(config.getDes())) {
            campaignDesc.append(config.getDes());
            if (!CollectionUtils3.isEmpty(config.getLimitStr())) {
                campaignDesc.append(" ").append(config.getLimitStr());
            }
        }
        return campaignDesc.toString();
    }


    /**
     * Gathers side groups, cook-method groups and property groups (empty lists where absent) and
     * returns the mutex flags GoodsMutexChecker computes for the working goods against them.
     */
    private int refreshSideState() {
        List<SideGroupWrapper> sideGroups = sideList == null ? null : sideList.getGroupVoList();
        if (null == sideGroups) {
            sideGroups = new ArrayList<>();
        }
        List<SpecGroup> spec = new ArrayList<>();
        if (specHelper != null && specHelper.getRelatedMethods() != null) {
            spec.addAll(specHelper.getRelatedMethods());
        }
        if (specHelper != null && specHelper.getUnrelatedMethods() != null) {
            spec.addAll(specHelper.getUnrelatedMethods());
        }
        return GoodsMutexChecker.computeMutexFlags(getGoods(), sideGroups, spec);
    }

    /**
     * Re-runs refreshSideStock for every side item so stock state and enabled flags follow the
     * latest count, weight or side change.
     */
    private void refreshSkuVos() {
        Stream.ofNullable(sideList.getSkuVoList()).forEach(this::refreshSideStock);
    }

    /**
     * 刷新侧料缺货状况
     */
    final void refreshSideStock(SideItem sideItem) {
        // The combo parent is attached only while the stock multiplier is read, so inner dishes
        // scale by the main dish.
        boolean isNoEnclosing = goods.getEnclosingGoods() == null;
        if (isNoEnclosing) {
            //使用主菜来计算
            goods.setEnclosingGoods(params.getComboGoods());
        }
        int unitMultiplier = GoodsStockUtils.getEnclosingMultiplier(goods);
        if (isNoEnclosing) {
            //使用主菜来计算
            goods.setEnclosingGoods(null);
        }

        // Sides are needed once per counted unit, or once in total for weighed goods. Example:
        // count 3 with multiplier 2 checks 6 units of the side SKU.
        int countOfSide = !goods.isWeight() ? goods.getCount() * unitMultiplier:unitMultiplier;
        StockCheckParam stockCheckParam = new StockCheckParam(KtStockType.SKU, sideItem.getSkuId(), new BigDecimal(countOfSide));

        StockResult stockResult = stockManager.checkStock(stockCheckParam);
        sideItem.setStockState(GoodsStockUtils.toStockStatus(stockResult, ""));
        // When the side control check returns a message the item stays enabled and its stock tips
        // are left unchanged, so addSide can show that message on tap.
        if (!StringUtils2.isEmpty(CartControl.buildSideSelectionHint(sideItem, goods, sideList.getGroupVoList(), true, false))) {
            sideItem.setEnabled(true);
        } else if (!GoodsStockUtils.isSuccess(stockResult)) {
            sideItem.setEnabled(false);
            sideItem.setStockTips(GoodsStockUtils.buildStockMessage(stockResult, sideItem.getName()));
        } else {
            sideItem.setEnabled(true);
            sideItem.setStockTips(null);
        }
    }

    /**
     * Price lookup starts from the SPU's price map and falls back to the SKU config price.
     * Long.MAX_VALUE marks "not found", so the fallback runs only when the map gave nothing, and
     * the sentinel itself is sent if neither source has the SKU.
     */
    private ConfigGoodsCampaignInfoParam buildCampaignParamBySku(long skuId, Map<Long, GoodsPrice2<SkuInfo>>
            priceInfo, List<SkuInfo> skuInfoList) {
        long price = Long.MAX_VALUE;
        if (!CollectionUtils3.isEmpty(priceInfo)) {
            for (Map.Entry<Long, GoodsPrice2<SkuInfo>> longGoodsPrice2Entry : priceInfo.entrySet()) {
                GoodsPrice2<SkuInfo> skuInfoGoodsPrice2 = longGoodsPrice2Entry.getValue();
                if (skuInfoGoodsPrice2.data != null && skuInfoGoodsPrice2.data.getSkuId() == skuId) {
                    price = skuInfoGoodsPrice2.price;
                    break;
                }
            }
        }
        // Reached with the sentinel still set when the price map is empty or lacks this SKU.
        if (price >= Long.MAX_VALUE && !CollectionUtils3.isEmpty(skuInfoList)) {
            for (SkuInfo skuInfo : skuInfoList) {
                if (skuInfo != null && skuInfo.getSkuId() == skuId) {
                    price = skuInfo.getPrice();
                    break;
                }
            }
        }
        // Campaign lookups treat the SKU as non-combo and pass time-price and weighing flags from
        // this dialog's state.
        return new ConfigGoodsCampaignInfoParam.Builder().setSpuId(spuInfo.getSpuId()).setSkuId(skuId)
                .setCombo(false).setTimePrice(isPriceEditable()).setWeight(isWeighed())
                .setPrice(price).setCampaigns(campaignsBySku.get(skuId)).build();
    }

    @Override
    public void refreshView() {
        //商品配置失效
        if (spuInfo == null || goods == null) {
            // Distinguishes a missing goods from a missing SPU in the report, then closes the
            // dialog; nothing else in the presenter is usable in this state.
            MonitorHelper.builder().action("ACTION_PICK_GOODS").desc("菜品添加失败")
                    .error(ApiException.builder()
                    .errorMsg(spuInfo == null ? "SPU在配置中无法查询" : "编辑菜品生成空了"))
                    .report();
            getView().showToast("菜品配置已被删除，暂不支持编辑");
            getView().dismiss();
            return;
        }
        // Price and terminal come first; specs are hidden for mandatory, campaign, discount and
        // combo dialogs or single-SKU SPUs.
        refreshPrice();
        getView().showSpecInfo(shouldHideSpec() ? null : specHelper);
        getView().showMethodInfo(specHelper);
        getView().showSideList(sideList);

        getView().showComment(goods.getComment());

        // 刷新打包信息
        getView().setBoxInfo(canShowPack(), buildPackTitle(), goods.isPack());

        // 无备注权限且未填备注时不可编辑备注
        boolean canInputComment = PermissionChecker2.getInstance().checkPermission(Permissions.Menu.GOODS_COMMENT, false);
        boolean disableComment;
        // Comments stay editable with permission; without it they stay editable only if a comment
        // already exists, so an existing one can still be changed.
        disableComment = !canInputComment && (goods == null || StringUtils2.isEmpty(goods.getComment()));
        getView().setCommentVisible(!disableComment);
    }

    /**
     * Besides the dialog-type flags, a SPU with at most one spec has nothing to choose and hides
     * the spec row.
     */
    private boolean shouldHideSpec() {
        return params.isMandatory() || params.isSelectCampaign() || params.isDiscountGoods() || params.isComboInner() ||
                specHelper.getSkuSpecs().size() <= 1;
    }

    /**
     * Builds one entry per box relation with a positive box SPU id and count whose box SPU has
     * SKUs, using the first box SKU's price and the spec's box count (at least 1). Entries are
     * joined with a full-width comma and the trailing separator is dropped. With no usable box the
     * default pack title is returned.
     */
    private String buildPackTitle() {
        String packTitle = ResourceUtils.getString(R.string.shopping_mobile_pack);
        SkuInfo currentSpec = getCurrentSpec();
        if (currentSpec != null) {
            List<BoxRelation> toempties = GoodsManager.getBoxes(currentSpec);
            if (!CollectionUtils3.isEmpty(toempties)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (BoxRelation emptyToEmpty : toempties) {
                    if (emptyToEmpty != null && emptyToEmpty.getBoxSpuId() > 0 && emptyToEmpty.getCount() > 0) {
                        GoodsConfig boxConfig = DataServiceFacade.getInstance().getSpu(emptyToEmpty.getBoxSpuId());
                        if (boxConfig != null && !CollectionUtils2.isEmpty(boxConfig.getSkuList())) {
                            stringBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_pack_box_info,
                                    boxConfig.getName(), MoneyUtils.formatPrice(boxConfig.getSkuList().get(0).getPrice()),
                                    Math.max(currentSpec.getBoxCount(), 1)));
                            stringBuilder.append("，");
                        }
                    }
                }
                // Removes the separator appended after the last entry.
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    packTitle = stringBuilder.toString();
                }
            }
        }
        return packTitle;
    }

    /**
     * Returns true only when the target SKU differs from the current one and, when both SKU
     * configs exist, switchSku really moved the goods to it.
     */
    @Override
    public boolean switchSpec(SpecItem specItem) {
        boolean changed = false;
        if (specItem.getSkuId() != goods.getSkuId()) {
            SkuInfo curSpec = getCurrentSpec();
            SkuInfo tarSpec = specItem.getSku();
            if (curSpec != null && tarSpec != null) {
                // The count reserved moves from the current SKU to the target before switching:
                // the current SKU gets -count and the target +count.
                if (stockManager != null) {
                    Map<Long, BigDecimal> skuStockMap = new HashMap<>();
                    skuStockMap.put(curSpec.getSkuId(), BigDecimal.valueOf(-goods.getCount()));
                    skuStockMap.put(tarSpec.getSkuId(), BigDecimal.valueOf(goods.getCount()));
                    for (Map.Entry<Long, BigDecimal> entry : skuStockMap.entrySet()) {
                        stockManager.adjustStock(entry.getKey(), entry.getValue());
                    }
                }
                MonitorHelper.report("切换规格", MonitorHelper.buildParams(new String[]{"curSkuId", String.valueOf(curSpec.getSkuId()),
                        "curSkuName", curSpec.getSpecName(),
                        "targetSkuId", String.valueOf(tarSpec.getSkuId()), "targetSkuName", tarSpec.getSpecName()}));
                // When either SKU config is missing, the stock move and switchSku are skipped, but
                // the override price, helper selection and refresh below still run.
                GoodsManager.getInstance().switchSku(goods, specItem.getSkuId());
                // switchSku leaves the SKU unchanged when the target cannot be used; this detects
                // that and returns false.
                if (goods.getSkuId() != specItem.getSkuId()) {
                    Logger2.error(TAG, "目标规格不存在，切换失败");
                    if (stockManager != null) {
                        stockManager.adjustStock(curSpec.getSkuId(), BigDecimal.valueOf(goods.getCount()));
                        stockManager.adjustStock(tarSpec.getSkuId(), BigDecimal.valueOf(-goods.getCount()));
                    }
                    MonitorHelper.report("切换规格", "目标规格不存在，切换失败", MonitorHelper.buildParams(new String[]{"curSkuId",
                                    String.valueOf(curSpec.getSkuId()),
                            "curSkuName", curSpec.getSpecName(),
                            "targetSkuId", String.valueOf(tarSpec.getSkuId()),
                            "targetSkuName", tarSpec.getSpecName()}),
                            ApiException.builder()
                            .errorMsg("目标规格不存在，切换失败"));
                    return changed;
                }

                try {
                    MonitorHelper.report("切换规格", MonitorHelper.buildParams(new String[]{"curSkuId",
                            String.valueOf(curSpec.getSkuId()),
                            "curSkuName", curSpec.getSpecName(),
                            "targetSkuId", String.valueOf(tarSpec.getSkuId()),
                            "targetSkuName", tarSpec.getSpecName()}));
                } catch (Exception e) {
                    Logger2.exception(TAG, e);
                }
            }
            //重置时价
            Long price = timePriceOverrides.get(specItem.getSkuId());
            // Only SKUs that have had a price recorded get it reapplied; other SKUs keep the price
            // switchSku set.
            if (price != null) {
                goods.setPrice(price);
            }
            // Pack info depends on the spec's box relations, so it is redrawn along with the
            // price.
            specHelper.selectSku(specItem.getSkuId());
            getView().setBoxInfo(canShowPack(), buildPackTitle(), goods.isPack());
            refreshPrice();
            changed = true;
        }
        return changed;
    }

    /**
     * Pack is offered only for in-order edits where packing is supported, and not for combo inner
     * dishes opened from the main combo.
     */
    private boolean canShowPack() {
        return editInOrder && (!params.isComboInner() || !params.isFromMainCombo()) && OrderHelper.isBoxChargeRequired();
    }

    /**
     * The parameter named specHelper is the group being toggled; selected attrs are read from the
     * presenter's own field. Returns the mutex flags after the change, or -1 when toggle reports
     * no change.
     */
    @Override
    public int selectCookMethod(SpecGroup specHelper, SpecDetail detail, boolean checked) {
        // A null result means the toggle was rejected, so the goods attrs, price and flags are
        // left untouched.
        Boolean changed = specHelper.toggle(detail.getAttr());
        if (changed != null) {
            GoodsManager.getInstance().updateAttrs(goods, this.specHelper.getSelectedAttrs());
            int checkResult = refreshSideState();
            refreshPrice();
            MonitorHelper.report("选择做法", MonitorHelper.buildParams(new String[]{"cookMethodList",
                    Objects.toString(goods.getAttrs())}));
            return checkResult;
        }
        return -1;
    }

    @Override
    public List<SpecGroup> getSpecSelections() {
        List<SpecGroup> groups = new ArrayList<>();
        if (specHelper.getRelatedMethods() != null) {
            groups.addAll(specHelper.getRelatedMethods());
        }
        if (specHelper.getUnrelatedMethods() != null) {
            groups.addAll(specHelper.getUnrelatedMethods());
        }
        // Cook-method groups come before property groups, and groups without details are dropped.
        return Stream.ofNullable(groups).filter(PickGoodsDialogPresenter::hasSpecItems).toList();
    }

    private static boolean hasSpecItems(SpecGroup specGroup) {
        return specGroup.getItems().size() > 0;
    }

    /**
     * Checks run in order count, weight, cook/side control, then full stock; the first failure
     * toasts and returns without calling the view. A fixed-weight campaign may confirm with zero
     * weight.
     */
    @Override
    public void confirmEdit() {
        if (goods.getCount() <= 0) {
            MonitorHelper.report("点击编辑单菜品确认", "修改不成功, 数量不合法", MonitorHelper.buildParams("editResult", goods));
            ToastUtils.show("商品数量不能为0");
            return;
        }
        else if (isWeighed() && goods.getWeight() <= 0 && !isFixedWeightCampaign()) {
            //商品重量不能为0
            MonitorHelper.report("点击编辑单菜品确认", "修改不成功, 重量不合法", MonitorHelper.buildParams("editResult", goods));
            ToastUtils.show("商品重量不能为0");
            return;
        }

        //控制检查
        if (!isControlPassed(goods)) {
            ToastUtils.show(goods.getName()+"菜品需选做法或加料");
            CartReportHelper.reportView("b_eco_9puuw1td_mv");
            return;
        }

        // getGoodsStock covers the goods as a whole, not just the last change, so a side added earlier
        // that is now short still blocks confirmation.
        StockResult stockResult = stockManager.getGoodsStock(goods);
        if (!GoodsStockUtils.isSuccess(stockResult)) {
            //检查后不满足库存，弹出提示
            MonitorHelper.report("点击编辑单菜品确认", "修改不成功, 库存不足", MonitorHelper.buildParams("editResult", goods));
            ToastUtils.show("可售量不足");
            return;
        }
        // A copy is returned so later changes in the dialog do not reach the confirmed goods. In
        // edit mode it takes back the edited goods' UUIDs instead of the temporary ones from
        // initGoods.
        IGoods newGoods = goods.deepCopy();
        if (isEditMode()) {
            newGoods.setUUID(params.getEditGoods().getUUID());
            newGoods.setParentUUID(params.getEditGoods().getParentUUID());
        }
        // 恢复套餐状态
        newGoods.setCombo(params.isComboInner());

        MonitorHelper.report("点击编辑单菜品确认", "修改成功", MonitorHelper.buildParams("editResult", goods));
        // 编辑菜品
        if (params.isBuyFreeWeight()) {
            // 买赠时称重
            newGoods.setWeight(true);
        }
        // The confirmed copy is returned only through the view callback; the dialog's stock
        // handler is not released here.
        getView().showPickedGoods(newGoods);
    }

    @Override
    public void onDetach() {

    }

    /**
     * Passes when there is no check result or its result code is 0.
     */
    private boolean isControlPassed(IGoods goods) {
        //做法加料管控检查
        PropsControlCheckResult checkResult = CartControl.checkGoods(goods);
        if (checkResult != null) {
            return checkResult.getCheckResult() == 0;
        }
        return true;
    }

    /**
     * True only in a campaign-selection dialog for weighed goods with weight style 2; such goods
     * start at MIN_WEIGHT and may confirm without weight.
     */
    private boolean isFixedWeightCampaign() {
        return params.isSelectCampaign() && isWeighed() && params.getWeightStyle() == 2;
    }

    /**
     * Campaign-selection, weighed goods with weight style 1. These are counted in units (step 1,
     * whole-number rounding) rather than by weight, and take the campaign's actual price.
     */
    private boolean isCampaignWeighing() {
        boolean isSelectCampaign = params != null && params.isSelectCampaign();
        boolean isPerCatty = params != null && params.getWeightStyle() == 1;
        return isSelectCampaign && isWeighed() && isPerCatty;
    }

    /**
     * True when the SPU has more than one SKU; used to decide whether the spec name belongs in the
     * title.
     */
    private boolean hasMultipleSpecs() {
        return spuInfo != null && spuInfo.getSkuList() != null && spuInfo.getSkuList().size() > 1;
    }

    /**
     * Rebuilds the whole view model from current state on every refresh. It reads member price,
     * spec, count, stock, prices, campaign tags and SPU display data, so it must run after every
     * change to goods or stock.
     */
    private TerminalVo buildTerminalVo() {
        TerminalVo bean = new TerminalVo();

        // Refreshes the member price cache before getCurrentPrice and getOriginPrice read it.
        loadMemberPrice();
        //数量是否可编辑
        bean.setCanEditCount(params.canEditCount());
        bean.setWeight(isWeighed());
        bean.setWeightStyle(params.getWeightStyle());

        SkuInfo curSpec = getCurrentSpec();

        String goodsName = goods.getName();
        // Adds "-specName" to the title only when params ask for it, the spec has a non-empty name
        // and the SPU has several specs.
        String spuNameTitle = (!params.isShowSpecAsTitleSuffix()
                || curSpec == null
                || StringUtils2.isEmpty(curSpec.getSpecName())
                || !hasMultipleSpecs())
                ? goodsName
                : (goodsName + "-" + curSpec.getSpecName());
        bean.setSkuId(goods.getSkuId());
        bean.setSpuId(goods.getSpuId());
        // For count goods the count shown is per combo unit; factor is at least 1 here, so the
        // division is safe. Example: count 6 with factor 3 shows 2.
        int count = goods.getCount();
        if (!isWeighed()) {
            count /= factor.intValue();
        }
        // Weighed goods show weight, except in campaign weighing, which counts units.
        bean.setCurrentCount(!isCampaignWeighing() && isWeighed() ? goods.getWeight() : count);
        bean.setSpuNameTitle(spuNameTitle);
        bean.setTitleSuffixLabel(getTitleSuffixLabels());
        bean.setUnit(GoodsHelper.getUnitName(goods));
        bean.setSpecName((curSpec == null || GoodsHelper.isSingleSpecGoods(goods)) ? "" : curSpec.getSpecName());
        bean.setMinSaleCount(GoodsPriceUtils2.getMinCount(goods.getSkuId()));
        bean.setEnableModifyPrice(isPriceEditable());
        bean.setEdit(editInOrder);
        bean.setComboAddPrice(params.isComboInner() ? params.getComboParams().getComboSku().getAddPrice() : 0);
        // Stock state is checked for one more step: 0.001 kg for weighed goods, else step units.
        BigDecimal stepCountOrWeight = isWeighed() ? BigDecimal.valueOf(1e-3) : BigDecimal.valueOf(step);
        StockCheckParam stockCheckParam = new StockCheckParam(KtStockType.SKU,
                (curSpec == null ? goods.getSkuId() : curSpec.getSkuId()), stepCountOrWeight, BigDecimal.valueOf(1e-3));
        StockResult singleStockCheckResult = stockManager.checkStock(stockCheckParam);
        bean.setStockState(GoodsStockUtils.toStockStatus(singleStockCheckResult, bean.getUnit()));
        //库存,适配多料理
        BigDecimal countForStock;
        boolean isNoEnclosing = goods.getEnclosingGoods() == null;
        // An inner dish needs its per-unit amount times the main dish count. Example: shown count
        // 2, step 1, main count 3 checks 9.
        if (goods.isInnerDish()) {
            if (isNoEnclosing) {
                //使用主菜来计算
                goods.setEnclosingGoods(params.getComboGoods());
            }
            countForStock = BigDecimal.valueOf((bean.getCurrentCount() + step) * goods.getEnclosingGoods()
                    .getCount());
        } else {
            // For weighed goods outside campaigns step is 0, so this checks the current weight.
            countForStock = BigDecimal.valueOf(bean.getCurrentCount() + step);
        }
        StockResult stockResult = stockManager.checkGoodsStock(goods, countForStock);
        bean.setGoodsEnough(GoodsStockUtils.isSuccess(stockResult));
        bean.setStockTips(GoodsStockUtils.buildStockMessage(stockResult, goods.getName()));
        if (isNoEnclosing) {
            //使用主菜来计算
            goods.setEnclosingGoods(null);
        }
        // isConfirmEnabled briefly restores the combo flag on goods while it checks stock.
        bean.setConfirmButtonEnable(isConfirmEnabled());
        bean.setCampaign(params.isSelectCampaign());
        bean.setComboInner(params.isComboInner());
        if (params.getComboParams() != null) {
            bean.setComboRequireCount(params.getComboParams().getComboSku().getCount());
        }
        bean.setCurrentPrice(getCurrentPrice());
        bean.setOriginPrice(getOriginPrice());
        // The struck-through original price appears only when the current price is really lower.
        bean.setShowOriginalPrice(shouldShowOriginal() && bean.getCurrentPrice() < bean.getOriginPrice());

        // -1 marks "no member price"; member price is never shown for time-priced goods or in
        // campaign-selection dialogs.
        long memberPrice = memberPriceInfo != null ? memberPriceInfo.memberPrice : -1;
        bean.setShowMemberPrice(!isPriceEditable() && !params.isSelectCampaign() && memberPrice > -1);
        bean.setMemberPrice(memberPrice);

        // Campaign tags come from the per-SKU map built in loadCampaigns, so they follow spec
        // switches.
        if (campaignTagsBySku != null && !params.isSelectCampaign()) {
            bean.setCampaignTagList(campaignTagsBySku.get(goods.getSkuId()));
        }
        bean.setStateText(getStateText());
        // The original total is shown only in the mode where refreshPrice runs the temporary-order
        // calculation that fills it.
        bean.setShowOriginalTotalPrice(needsOrderRefresh());
        bean.setOriginalTotalPrice(originalTotalPrice);
        // The edit layout is hidden for combo inner dishes that are weighed or belong to a
        // fixed-combo group.
        bean.setShowEditLayout(params.isComboInner() && (isWeighed() || params.getComboParams().getGroup().getGroupType() ==
                ComboSkuGroupType.FIX_COMBO) ? false : true);
        bean.setCountOrWeightEditable(isCountEditable());
        bean.setPoster(ShoppingCartHelper.getGoodsImageUrl(spuInfo));
        bean.setSpicyDegree(spuInfo.getSpicyDegree());
        bean.setSpuDesc(spuInfo.getDescription());
        if (!CollectionUtils.isEmpty((Collection<?>) spuInfo.getRecommendList())) {
            bean.setRecommend(spuInfo.getRecommendList().get(0).getContent());
        }
        bean.setSpuDescDetail(spuInfo.getDescriptionDetail());
        return bean;
    }

    /**
     * 确认按钮是否可用
     */
    private boolean isConfirmEnabled() {
        // The original combo flag is set only around getGoodsStock and then cleared again, keeping the
        // working goods non-combo as initGoods left it.
        goods.setCombo(originalCombo);
        StockResult stockResult = stockManager.getGoodsStock(goods);
        goods.setCombo(false);
        // Enough stock passes, and so does a result whose available amount equals zero.
        boolean result = GoodsStockUtils.isSuccess(stockResult) || BigDecimal.ZERO.equals(stockResult.getRemain());
        if (!result) {
            return false;
        }
        //称重
        if (!isEditMode() && isWeighed() && !params.isEditInDiscount()) {
            // For new weighed picks outside discount editing, each side goods must also pass its
            // own full stock check; no sides means confirm is allowed.
            List<IGoods> sideGoodsList = goods.getSideGoodsList();
            if (CollectionUtils.isEmpty(sideGoodsList)) {
                return true;
            }
            for (IGoods sideGoods : sideGoodsList) {
                if (!GoodsStockUtils.isSuccess(stockManager.getGoodsStock(sideGoods))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Count is editable for new picks, combo inner dishes and discount edits. For an order edit
     * the discount service decides from the order and the edited goods' UUID; a null result counts
     * as allowed.
     */
    private boolean isCountEditable() {
        if (!editInOrder || params.isComboInner() || params.isEditInDiscount()) {
            return true;
        }
        IDiscountCheckService discountCheckService = ServiceLocator.getService(IDiscountCheckService.class);
        if (discountCheckService != null) {
            CheckResult checkResult = discountCheckService.checkOrderCampaign(DealOperations.getOrderFacade().getCachedOrder(), params.getEditGoods().getUUID());
            return checkResult == null || checkResult.isConfirm();
        }
        return true;
    }

    /**
     * Fixed confirm-button caption.
     */
    private String getStateText() {
        return "选好了";
    }

    /**
     * Seeds the override map with the edited goods' current price, so switching away and back to
     * this SKU keeps it.
     */
    private void recordTimePrice() {
        if (editInOrder && params.getEditGoods().isTimePriceGoods()) {
            timePriceOverrides.put(goods.getSkuId(), goods.getPrice());
        }
    }

    /**
     * Null when SPU config is missing; otherwise a weighed label and a time-price label in that
     * order, each only when it applies.
     */
    public List<String> getTitleSuffixLabels() {
        if (spuInfo == null) {
            return null;
        }
        List<String> titleSuffixLabel = new ArrayList<>();
        if (isWeighed()) {
            titleSuffixLabel.add("称");
        }
        if (isPriceEditable()) {
            titleSuffixLabel.add("时");
        }
        return titleSuffixLabel;
    }

    /**
     * The working goods' flag wins, so setting the weight flag (as the buy-free case does) changes
     * all weight logic. Before goods exists the SPU type decides, and with neither it is false.
     */
    private boolean isWeighed() {
        boolean isWeighed;
        if (goods != null) {
            isWeighed = goods.isWeight();
        } else if (spuInfo != null) {
            isWeighed = spuInfo.getSpuType() == GoodsSpuType.WEIGH_PRICE;
        } else {
            isWeighed = false;
        }
        return isWeighed;
    }

    /**
     * Manual orders, campaign weighing and combo inner dishes never allow price edits; otherwise
     * the SPU time-price flag decides, and only without SPU config does the edited goods' flag
     * count.
     */
    private boolean isPriceEditable() {
        //手工单、活动称重、套餐内菜品不支持改价
        if(DealDataContext.getInstance().getCurrentOrder().isManualOrder()
                || isCampaignWeighing() || params.isComboInner()) {
            return false;
        } else {
            if (spuInfo != null) {
                return spuInfo.isTimePrice();
            } else {
                return editInOrder && params.getEditGoods().isTimePriceGoods();
            }
        }
    }

    //单位
    private String getUnitLabel() {
        return isWeighed() ? "公斤" : "份";
    }

    /**
     * Reads the SKU from config first; when config no longer has it, falls back to the SKU object
     * held in the spec helper's items. Null when there is no goods or neither source matches.
     */
    private SkuInfo getCurrentSpec() {
        SkuInfo curSpec;
        if (goods != null) {
            long skuId = goods.getSkuId();
            curSpec = DataServiceFacade.getInstance().getSku(skuId);
            // Covers SKUs missing from the current config but still present in the spec list built
            // from the goods.
            if (curSpec == null && specHelper != null) {
                List<SpecItem> specItemList = specHelper.getSkuSpecs();
                if (!CollectionUtils2.isEmpty(specItemList)) {
                    for (SpecItem specItem : specItemList) {
                        if (specItem.getSkuId() == skuId) {
                            curSpec = specItem.getSku();
                            break;
                        }
                    }
                }
            }
        } else {
            curSpec = null;
        }
        return curSpec;
    }

    private void initSpecHelper() {
        // Builds the helper once; later calls keep the existing one.
        if (specHelper != null) {
            return;
        }
        IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);
        // Debug mode only changes how the spec helper displays; the app mode service may be
        // absent.
        boolean showDebugView = appModeService != null && appModeService.isDebugMode();
        specHelper = new SpecInfo(showDebugView);
        specHelper.init(goods, DealDataContext.getInstance().getCurrentOrder());
        specHelper.build();
    }

    /**
     * Built once from the SPU's side groups, with per-dish counts for sides the goods already has.
     * In a combo whose config makes sides free, the list and its groups are marked free.
     */
    private void initSideList() {
        if (sideList != null) {
            return;
        }
        // Placed sides are grouped by SKU id so that repeated entries for the same side are added
        // together.
        Map<Long, List<IGoods>> sideGoodsMap = Stream.ofNullable(goods.getSideGoodsPlacedList())
                .collect(Collectors.groupingBy(IGoods::getSkuId));
        Map<Long, Integer> sideGoodsCountMap = new HashMap<>();
        for (Map.Entry<Long, List<IGoods>> entry : sideGoodsMap.entrySet()) {
            int oldSalesCount = sideGoodsCountMap.get(entry.getKey()) == null ? 0 : sideGoodsCountMap.get(entry.getKey());
            int salesCount = Stream.ofNullable(entry.getValue()).mapToInt(IGoods::getCount).sum()
                    + oldSalesCount;
            // Totals are stored per dish, as side items hold per-dish counts. Example: entries of
            // counts 4 and 2 for one SKU on goods count 3 give 6/3 = 2; integer division drops any
            // remainder.
            int countPerGoods = salesCount / Math.max(goods.getCount(), 1);
            sideGoodsCountMap.put(entry.getKey(), countPerGoods);
        }
        Map<Long, GoodsPrice2<SkuRef>> priceMap = DealOperations.getGoodsOperation().getSidePrices(goods.getSpuId());
        // Sides are free only inside a combo whose config marks them so.
        boolean fromCombo = params.isComboInner() && params.getComboParams().getComboSpu().isSideFree();
        List<SideGroupWrapper> sideGroups = Stream.ofNullable(spuInfo.getSideGroups())
                .map((SideGroupGoods sideGroupGoods) -> createSideGroup(priceMap, sideGoodsCountMap, fromCombo, sideGroupGoods))
                .toList();
        sideList = new SideListVo();
        sideList.setGroupVoList(sideGroups);
        sideList.setGoodsSpu(spuInfo);
        sideList.setCombo(params.isComboInner());
        sideList.setFree(fromCombo);
    }

    /**
     * 生成侧料
     */
    final SideGroupWrapper createSideGroup(Map<Long, GoodsPrice2<SkuRef>> priceMap,
                                    Map<Long, Integer> sideGoodsSalesCount,
                                    boolean fromCombo,
                                    SideGroupGoods sideGroupGoods) {
        // Each group takes the price map, the per-dish counts, the combo flag and the free flag.
        return new SideGroupWrapper(sideGroupGoods, priceMap, sideGoodsSalesCount,
                params.isComboInner(), fromCombo);
    }

    /**
     * Opens the price editor seeded with the goods' current price and unit.
     */
    @Override
    public void showPriceEdit() {
        getView().showPriceInput(goods.getPrice(), GoodsHelper.getUnitName(goods));
    }

    /**
     * The override is stored even when the price is unchanged, so a later spec switch back to this
     * SKU restores it. The previous price is recorded before it is overwritten, then price and the
     * operation log are updated.
     */
    @Override
    public void updatePrice(long price) {
        //编辑框改价
        MonitorHelper.report("修改菜品价格", MonitorHelper.buildParams(new String[]{"price", MoneyUtils.formatPrice(price)}));
        timePriceOverrides.put(goods.getSkuId(), price);
        if (goods.getPrice() == price) {
            Logger2.info(TAG, "价格未改变，不重新算价");
            return;
        }
        ManualPriceHelper.beforeModifyPrice(goods);
        goods.setPrice(price);
        refreshPrice();
        GoodsOperationLogHelper.record(GoodsLogUtils.toOperationLog(goods, DealDataContext.getInstance().getCurrentOrder()), "修改价格-");
    }

    /**
     * Checks run in order mutex, side control, then stock; any failure toasts and leaves counts
     * and stock unchanged. On success the side count rises by one and the stock delta is applied
     * to the side SKU. Sides, side goods, flags and terminal are then rebuilt.
     */
    @Override
    public boolean addSide(SideItem sideItem) {
        boolean modified = false;
        //判断互斥
        if (!CartUtils.isItemEnabled(sideItem.getCount() > 0, sideItem.isMutexFree())) {
            Logger2.warn(TAG, "做法加料互斥,选择" + sideItem.getName() + "失败");
            getView().showToast(sideItem.getText());
            return modified;
        }
        // true here marks an add; removeSide passes false for the same check.
        String controlResult = CartControl.buildSideSelectionHint(sideItem, goods, sideList.getGroupVoList(), true, false);
        if (!StringUtils2.isEmpty(controlResult)) {
            //互斥，reject
            MonitorHelper.report("添加加料", controlResult, MonitorHelper.buildParams(new String[]{"sideName", sideItem.getName()}));
            getView().showToast(controlResult);
            return modified;
        }

        // Stock check amount: 1 for weighed goods, else the count, times the stock multiplier for
        // inner dishes. Example: count 3, inner dish, multiplier 2 checks 6.
        BigDecimal countOrWeight = BigDecimal.ONE;
        boolean isNoEnclosing = goods.getEnclosingGoods() == null;
        if (isNoEnclosing) {
            //使用主菜来计算
            goods.setEnclosingGoods(params.getComboGoods());
        }
        if (!goods.isWeight()) {
            countOrWeight = countOrWeight.multiply(BigDecimal.valueOf(goods.getCount()));
            if (goods.isInnerDish()) {
                countOrWeight = countOrWeight.multiply(BigDecimal.valueOf(GoodsStockUtils.getEnclosingMultiplier(goods)));
            }
        }
        StockCheckParam stockCheckParam = new StockCheckParam(KtStockType.SKU, sideItem.getSkuId(), countOrWeight);
        StockResult stockResult = stockManager.checkStock(stockCheckParam);
        if (!GoodsStockUtils.isSuccess(stockResult)) {
            //检查当前库存
            String stockWarn = GoodsStockUtils.buildStockMessage(stockResult, sideItem.getName());
            getView().showToast(stockWarn);
            MonitorHelper.report("添加加料", "加料库存不足", MonitorHelper.buildParams(new String[]{"sideName", sideItem.getName()}));
            // The temporary parent must be detached on this early return too, or the goods would
            // keep it.
            if (isNoEnclosing) {
                //使用主菜来计算
                goods.setEnclosingGoods(null);
            }
            return false;
        }
        // Count is raised before the stock update and refresh, so refreshSideGoods builds from the
        // new value.
        sideItem.setCount(sideItem.getCount() + 1);
        //更新库存
        BigDecimal stockCount;
        // Weighed goods reserve the multiplier; count goods reserve count times the multiplier for
        // inner dishes, else just the count.
        if(goods.isWeight()) {
            stockCount = new BigDecimal(GoodsStockUtils.getEnclosingMultiplier(goods));
        }
        else {
            if(goods.isInnerDish()) {
                stockCount = new BigDecimal(goods.getCount() * GoodsStockUtils.getEnclosingMultiplier(goods));
            }
            else {
                stockCount = new BigDecimal(goods.getCount());
            }
        }

        stockManager.adjustStock(sideItem.getSkuId(), stockCount);
        if (isNoEnclosing) {
            //使用主菜来计算
            goods.setEnclosingGoods(null);
        }
        // Order matters: stock states first, then the side goods list and price, then mutex flags,
        // and the terminal last so it reflects all of them.
        refreshSkuVos();
        refreshSideGoods();
        int mutexFlags = refreshSideState();
        // Sets bit value 2 in addition to the computed mutex flags before the view receives them.
        mutexFlags = mutexFlags | 2;
        getView().refreshSelection(mutexFlags);
        pushTerminalVo();
        modified = true;

        MonitorHelper.report("添加加料", "添加成功", MonitorHelper.buildParams(new String[]{"sideName", sideItem.getName(),
                "sideList", JsonUtils.toJson(goods.getSideGoodsList())}));
        return modified;
    }

    /**
     * Maps each selected side (count above 0) to its total for the whole goods; items sharing SKU,
     * group and spec type are added together.
     */
    private Map<GoodsSpecs, Integer> buildSideCountMap() {
        return Stream.ofNullable(sideList.getSkuVoList())
                .filter(PickGoodsDialogPresenter::hasSideCount)
                .collect(Collectors.toMap(PickGoodsDialogPresenter::toGoodsSpecs,
                        this::sideTotalCount,
                        (first, second) -> first + second));

    }

    static boolean hasSideCount(SideItem sideItem) {
        return sideItem.getCount() > 0;
    }

    static GoodsSpecs toGoodsSpecs(SideItem sideItem) {
        return new GoodsSpecs(sideItem.getSkuId(), sideItem.getSpuId(), sideItem.getGroupId());
    }

    /**
     * Per-dish side count times goods count. Example: 2 per dish on 3 dishes gives 6.
     */
    final Integer sideTotalCount(SideItem sideItem) {
        return sideItem.getCount() * goods.getCount();
    }

    /**
     * Returns false when the side is already at zero or the control check rejects it. Otherwise it
     * releases stock, decrements the count (never below 0) and rebuilds like addSide.
     */
    @Override
    public boolean removeSide(SideItem sideItem) {
        boolean modified = false;
        int curCount = sideItem.getCount();
        if (curCount <= 0) {
            return modified;
        }
        // false marks a removal for the side control check.
        String controlResult = CartControl.buildSideSelectionHint(sideItem, goods, sideList.getGroupVoList(), false, false);
        if (!StringUtils2.isEmpty(controlResult)) {
            //互斥，reject
            MonitorHelper.report("减少加料", controlResult, MonitorHelper.buildParams(new String[]{"sideName", sideItem.getName()}));
            getView().showToast(controlResult);
            return modified;
        }

        boolean isNoEnclosing = goods.getEnclosingGoods() == null;
        if (isNoEnclosing) {
            //使用主菜来计算
            goods.setEnclosingGoods(params.getComboGoods());
        }
        // Both branches compute multiplier times stock multiplier, with multiplier -count for
        // count goods and -1 for weighed goods. Example: count 3, stock multiplier 2 releases -6.
        int multiplier = !goods.isWeight() ? -goods.getCount() : -1;
        BigDecimal goodsCount;
        if (multiplier != -1) {
            goodsCount = new BigDecimal(multiplier * GoodsStockUtils.getEnclosingMultiplier(goods));
        } else {
            goodsCount = new BigDecimal(GoodsStockUtils.getEnclosingMultiplier(goods) * multiplier);
        }
        stockManager.adjustStock(sideItem.getSkuId(), goodsCount);
        if (isNoEnclosing) {
            goods.setEnclosingGoods(null);
        }
        sideItem.setCount(Math.max(0, curCount - 1));
        modified = true;
        // Same refresh order as addSide, so stock states and side goods follow the new count.
        refreshSkuVos();
        refreshSideGoods();
        int mutexFlags = refreshSideState();
        mutexFlags = mutexFlags | 2;
        getView().refreshSelection(mutexFlags);
        pushTerminalVo();
        MonitorHelper.report("删减加料", "删减成功", MonitorHelper.buildParams(new String[]{"sideName", sideItem.getName(),
                "sideList", JsonUtils.toJson(goods.getSideGoodsList())}));
        return modified;
    }

    @Override
    public SideListVo getSideList() {
        return sideList;
    }

    @Override
    public void refreshSideGoods() {
        Map<GoodsSpecs, Integer> sideCountMap = buildSideCountMap();
        // Side goods are rebuilt from scratch from the current side counts and replace the goods'
        // list, then the price is recomputed.
        List<IGoods> sideGoods = GoodsManager.getInstance().buildSideGoods(goods, sideCountMap, false);
        goods.setSideGoodsList(sideGoods);
        refreshPrice();
    }

    /**
     * 加
     */
    @Override
    public void increaseCount() {
        changeCount(true);
    }

    /**
     * 减
     */
    @Override
    public void decreaseCount() {
        changeCount(false);
    }

    /**
     * 是否可增加
     */
    @Override
    public boolean canAddMore() {
        // Runs the same increase arithmetic as changeCount without toasts or stock checks. Outside
        // combos it always allows; inside a combo it allows past maxCount up to the all-group
        // maximum, and beyond 1 only when the SKU group is repeatable.
        int currentCount = goods.getCount();
        int factor = Math.max(1, this.factor.intValue());
        int minCount = (int) this.minCount;
        int maxCount = (int) this.maxCount;
        // Works in combo units then scales back. Example: count 6, factor 3, step 1 gives (2+1)×3
        // = 9.
        int newCount = currentCount / factor + step;
        newCount *= factor;
        // The result is lifted to minCount before the limit checks.
        if (newCount < minCount) {
            newCount = minCount;
        }
        if (newCount > maxCount && params.isComboInner()) {
            if (newCount <= (int) params.getAllMaxCount()) {
                if (!params.getComboParams().getGroup().isRepeatable() && newCount > 1) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Gives back all reservations held by this dialog's stock handler; a null handler is skipped.
     */
    @Override
    public void release() {
        if (stockManager != null) {
            stockManager.reset();
        }
    }


    @Override
    public double getMinCount() {
        return this.minCount;
    }

    /**
     * Only a real change packs or unpacks the goods and recalculates the price.
     */
    @Override
    public void setPacked(boolean packed) {
        if (packed != goods.isPack()) {
            if (packed) {
                GoodsManager.getInstance().pack(goods);
            } else {
                GoodsManager.getInstance().unpack(goods);
            }
            refreshPrice();
            MonitorHelper.report(packed ? "打包" : "取消打包", MonitorHelper.buildParams(new String[]{"isPacked",
                    String.valueOf(goods.isPack()), "box", JsonUtils.toJson(goods.getBoxes())}));
        }
    }

    @Override
    public IGoods getGoods() {
        return goods;
    }

    /**
     * Sends weight, price, price description and unit to the view for the weight-price display.
     */
    @Override
    public void pushWeightPrice() {
        getView().showWeightInputDialog(goods.getWeight(), goods.getPrice(), GoodsHelper.getDisplayName(goods), GoodsHelper.getUnitName(goods));
    }

    /**
     * Steps in combo units and scales back by factor, clamps up to minCount, then checks limits.
     * On increase it checks stock for the new count; on success it applies the count and the stock
     * delta together. Example: count 4, factor 2, step 1, decrease gives (2-1)×2 = 2.
     */
    private void changeCount(boolean countIncrese) {
        int currentCount = goods.getCount();
        int factor = Math.max(1, this.factor.intValue());
        int minCount = (int) this.minCount;
        int maxCount = (int) this.maxCount;
        int newCount = currentCount / factor + (countIncrese ? step : -step);
        newCount *= factor;
        if (newCount < minCount) {
            //不低于起售数
            newCount = minCount;
        }
        // Already at the minimum and unable to go lower: toasts the minimum in display units
        // instead of changing anything.
        if (!countIncrese && newCount == currentCount && currentCount == minCount) {
            getView().showToast("起售数为" + (minCount / factor));
            return;
        }
        // Outside combos this always rejects. Inside a combo, within the all-group maximum, a
        // non-repeatable group rejects above 1 and otherwise still falls through to the over-limit
        // toast.
        if (countIncrese && newCount > maxCount) {
            if (params.isComboInner()) {
                if (newCount <= (int) params.getAllMaxCount()) {
                    if (!params.getComboParams().getGroup().isRepeatable() && newCount > 1) {
                        getView().showToast("当前分组菜品不能重复选");
                        return;
                    }
                } else {
                    getView().showToast("当前分组已选满，请取消已选菜品再加菜");
                    return;
                }
            }
            getView().showToast("超出可选份数");
            return;
        }
        // Covers clamping to minCount leaving the count where it was.
        if (newCount == currentCount) {
            Logger2.info(TAG, "quickChangeGoodsCount 菜品数量未发生变化");
            return;//数量没有变化
        }
        // Stock is checked only when increasing, since a decrease only frees stock.
        if (countIncrese) {
            boolean isNoEnclosing = goods.getEnclosingGoods() == null;
            if (isNoEnclosing) {
                //使用主菜来计算
                goods.setEnclosingGoods(params.getComboGoods());
            }
            StockResult stockResult = stockManager.checkGoodsStock(goods, BigDecimal.valueOf(newCount));
            boolean sufficient = GoodsStockUtils.isSuccess(stockResult);
            if (isNoEnclosing) {
                //使用主菜来计算
                goods.setEnclosingGoods(null);
            }
            if (!sufficient) {
                String stockWarn = ResourceUtils.getString(R.string.shopping_mobile_stock_is_not_sufficient);
                getView().showToast(stockWarn);
                MonitorHelper.report("修改份数", "plus", MonitorHelper.buildParams("curCount", Integer.valueOf(currentCount),
                        "targetCount", Integer.valueOf(newCount),
                        "step", Integer.valueOf(step),
                        "factor", Integer.valueOf(factor),
                        "isSufficient", false));
                return;
            }
        }
        // The combo parent is attached so the stock delta for inner dishes is computed through the
        // main dish.
        boolean isNoEnclosing = goods.getEnclosingGoods() == null;
        if (isNoEnclosing) {
            //使用主菜来计算
            goods.setEnclosingGoods(params.getComboGoods());
        }
        goods.setCount(newCount);
        // The delta is signed: positive reserves more, negative gives stock back. Example: 4 to 2
        // sends -2.
        stockManager.reduceGoodsStock(goods, new BigDecimal(newCount - currentCount));
        if (isNoEnclosing) {
            //使用主菜来计算
            goods.setEnclosingGoods(null);
        }
        // The side list is redrawn because side stock needs scale with the dish count.
        refreshPrice();
        refreshSkuVos();
        refreshSideState();
        getView().showSideList(sideList);
        MonitorHelper.report("修改份数", countIncrese ? "plus" : "minus", MonitorHelper.buildParams("curCount", Integer.valueOf
                (currentCount), "targetCount", Integer.valueOf(newCount), "step", Integer.valueOf(countIncrese ? step : -step),
                "factor", Integer.valueOf(factor), "isSufficient", true));
    }


    /**
     * Validates typed input and, when valid, applies it. Input is rounded down, scaled by factor
     * for count goods, and checked against minCount (unless exempt), stock and maxCount in that
     * order. The result carries the accepted value or a suggested one. Example: count goods,
     * factor 2, input 3.8 gives target 6.
     */
    @Override
    public CheckInputNumberVo checkNumberInput(double input) {
        double minCountOrWeight = this.minCount;
        double maxCountOrWeight = this.maxCount;

        //校验
        CheckInputNumberVo result = new CheckInputNumberVo();
        IDiscountModuleService discountService = ServiceLocator.getService(IDiscountModuleService.class);
        // A fixed-weight campaign, or goods the discount service reports as discountable, skips
        // the minimum check.
        boolean noPriceLimit = isFixedWeightCampaign()
                || (params != null && discountService.isGoodsDiscountable(params.getEditGoods(),
                DealDataContext.getInstance().getCurrentOrder()));
        // Campaign weighing edits counts, like non-weighed goods; only other weighed goods edit
        // weight.
        boolean changeCount = isCampaignWeighing() || !isWeighed();
        double curr = changeCount ? goods.getCount() : goods.getWeight();
        // Rounds down to whole units or to 0.001 kg; see roundCount.
        double target = roundCount(input);
        int factor = 1;
        if (!isWeighed()) {
            factor = Math.max(1, this.factor.intValue());
            target *= factor;
        }
        // Below the minimum: fails and suggests the minimum in display units.
        if (!noPriceLimit && target < minCountOrWeight) {
            ToastUtils.show("起售数为" + GoodsCountText.formatCount(minCountOrWeight / factor));
            MonitorHelper.report(changeCount ? "修改份数" : "修改重量", "onInputNumber, 不满足起售",
                    MonitorHelper.buildParams("curCountOrWeight", curr,
                            "minCount", minCountOrWeight,
                            "targetCount", target,
                            "factor", factor,
                            "input", roundCount(input)));
            result.setResult(false);
            result.setInput(minCountOrWeight / factor);
        } else {
            // Suggestion used if a later check fails: maxCount in display units when over the
            // limit, else the target.
            double returnedInput = target > maxCountOrWeight ? (maxCountOrWeight / factor) : target;

            boolean isNoEnclosing = goods.getEnclosingGoods() == null;
            if (isNoEnclosing) {
                //使用主菜来计算
                goods.setEnclosingGoods(params.getComboGoods());
            }
            StockResult stockResult = stockManager.checkGoodsStock(goods, BigDecimal.valueOf(target));
            boolean sufficient = GoodsStockUtils.isSuccess(stockResult);
            // The weight input dialog also requires the whole goods to pass, or its available
            // amount to equal zero.
            if (sufficient && params != null && params.isWeightInputDialog()) {
                //称重输入时再检查菜品整体库存
                StockResult stockResultOfAll = stockManager.getGoodsStock(goods);
                sufficient = GoodsStockUtils.isSuccess(stockResultOfAll) || BigDecimal.ZERO.equals(stockResultOfAll.getRemain());
            }
            if (isNoEnclosing) {
                //使用主菜来计算
                goods.setEnclosingGoods(null);
            }
            if (!sufficient) {
                ToastUtils.show(ResourceUtils.getString(R.string.shopping_mobile_stock_is_not_sufficient));
                // The most the goods can reach is what is still available plus what it already
                // holds, in weight or in count; the suggestion is capped by it.
                BigDecimal availableOfAll = stockManager.getGoodsStock(goods).getRemain();
                BigDecimal availableCountOfAll = availableOfAll == null ? BigDecimal.ZERO : availableOfAll;
                availableCountOfAll = goods.isWeight() ? availableCountOfAll.add(BigDecimal.valueOf(goods.getWeight())) : availableCountOfAll.add(BigDecimal.valueOf(goods.getCount()));
                MonitorHelper.report(changeCount ? "修改份数" : "修改重量", "onInputNumber", MonitorHelper.buildParams("curCountOrWeight", curr,
                        "targetCount", target,
                        "factor", factor,
                        "input", roundCount(input),
                        "sufficient", false));
                returnedInput = Math.min(returnedInput, availableCountOfAll.doubleValue());
                result.setResult(false);
                result.setInput(roundCount(returnedInput));
            } else if (target > maxCountOrWeight) {
                ToastUtils.show("最多选" + GoodsCountText.formatCount(maxCountOrWeight / factor) + " 份");
                MonitorHelper.report(changeCount ? "修改份数" : "修改重量", "onInputNumber, 超过最大可选份数",
                        MonitorHelper.buildParams("curCountOrWeight", curr,
                                "targetCount", target,
                                "maxCount", maxCountOrWeight,
                                "factor", factor,
                                "input", roundCount(input)));
                result.setResult(false);
                result.setInput(roundCount(returnedInput));
            } else {
                // 可以改数量
                applyCount(goods, changeCount, target);
                MonitorHelper.report(changeCount ? "修改份数" : "修改重量", "onInputNumber", MonitorHelper.buildParams("curCountOrWeight", curr,
                        "targetCount", target,
                        "factor", factor,
                        "input", roundCount(input),
                        "sufficient", true));
                result.setResult(true);
                // On success the raw input is returned, not the rounded target.
                result.setInput(input);
            }
        }
        return result;
    }

    /**
     * On failure returns the suggested value without refreshing. On success refreshes price, side
     * stock, mutex state, side list and terminal, then returns the input.
     */
    @Override
    public double applyNumberInput(double input) {

        CheckInputNumberVo result = checkNumberInput(input);
        //判断结果
        if (result != null && !result.isResult()) {
            return result.getInput();
        } else {
            refreshPrice();
            refreshSkuVos();
            refreshSideState();
            getView().showSideList(sideList);
            pushTerminalVo();
        }

        return input;
    }

    /**
     * Sets count (truncated to int) or weight to target, then reserves or releases the signed
     * difference. Example: weight 1.2 to 1.5 sends +0.3.
     */
    private void applyCount(IGoods goods, boolean changeCount, double target) {
        BigDecimal stockCount;
        if (changeCount) {
            stockCount = BigDecimal.valueOf(target - goods.getCount());
            goods.setCount((int) target);
        } else {
            double weight = goods.getWeight();
            // BigDecimal subtraction keeps the weight delta exact at three decimals, where double
            // subtraction could drift.
            stockCount = BigDecimal.valueOf(target).subtract(BigDecimal.valueOf(weight));
            goods.setWeight(target);
        }

        // The enclosing check uses the field while the stock update uses the parameter; every
        // caller passes the field, so both name the same goods.
        boolean isNoEnclosing = this.goods.getEnclosingGoods() == null;
        if (isNoEnclosing) {
            //使用主菜来计算
            this.goods.setEnclosingGoods(params.getComboGoods());
        }
        stockManager.reduceGoodsStock(goods, stockCount);
        if (isNoEnclosing) {
            //使用主菜来计算
            this.goods.setEnclosingGoods(null);
        }
    }

    /**
     * Rounds toward zero: weighed goods outside campaign weighing keep three decimals, everything
     * else becomes whole units. Example: 1.2349 becomes 1.234, and 2.9 becomes 2.
     */
    private double roundCount(double countOrWeight) {
        // 称重按重量保留3位小数，其余按份数取整
        int decimalPlaces = !isCampaignWeighing() && isWeighed() ? 3 : 0;
        BigDecimal input = BigDecimal.valueOf(countOrWeight);
        input = input.setScale(decimalPlaces, RoundingMode.DOWN);
        return input.doubleValue();
    }

    /**
     * Stores the comment on the goods and echoes it to the view.
     */
    @Override
    public void updateComment(String comment) {
        goods.setComment(comment);
        getView().showComment(comment);
        MonitorHelper.report("更新菜品备注", MonitorHelper.buildParams(new String[]{"comment", comment}));
    }

    /**
     * A weighed SPU with a positive standard weight starts at that weight; otherwise the goods
     * starts at minCount. It is marked mandatory and tagged with the mandatory group from params.
     */
    private IGoods buildGoods(GoodsConfig spuInfo, SkuInfo skuInfo) {
        long skuId = skuInfo.getSkuId(), spuId = spuInfo.getSpuId();
        double minCount = this.minCount;
        // Replaces a non-positive SKU id with the SKU that matches minCount when the SPU id is
        // valid.
        skuId = resolveSkuId(minCount, skuId, spuId);
        // 称重菜有标准重量时按标准重量初始化
        double modifiedMinCount = spuInfo.getSpuType() == GoodsSpuType.WEIGH_PRICE
                && Double.compare(params.getStandardWeight(), 0) > 0 ? params.getStandardWeight() : minCount;

        IGoods goods = DealOperations.getGoodsOperation().createGoods(spuId, skuId, modifiedMinCount);

        goods.setIsMandatory(params.isMandatory());
        goods.setMandatoryGroupId(params.getMandatoryGroupId());
        return goods;
    }

    /**
     * Leaves skuId unchanged when it is already positive, the SPU id is not, or no SKU fits
     * minCount.
     */
    private long resolveSkuId(double minCount, long skuId, long spuId) {
        if (skuId <= 0 && spuId > 0) {
            SkuInfo skuInfo = GoodsPriceUtils2.findSkuByCount(spuId, BigDecimal.valueOf(minCount));
            if (skuInfo != null) {
                //按起售数查找规格
                skuId = skuInfo.getSkuId();
            }
        }
        return skuId;
    }

    /**
     * When no order refresh is needed the terminal is pushed at once with local prices. Otherwise
     * the goods is priced by a campaign calculation on a temporary order, and the terminal is
     * pushed when the calculation returns.
     */
    private void refreshPrice() {
        if (!needsOrderRefresh()) {
            pushTerminalVo();
            return;
        }
        Order order = DealOperations.getOrderFacade().getCachedOrder();

        // A new order carrying only a copy of the real order's base info and one goods, so the
        // calculation never touches the real order.
        Order newOrder = new Order(OrderBusinessTypeEnum.DINNER);
        // 相当于深拷贝订单基础信息
        OrderBaseConverter baseConverter = OrderConverter.orderBaseConverter();
        // Converting the base to its data form and back yields a separate base object.
        newOrder.setBase((OrderBase) baseConverter.from(baseConverter.to(order.getBase())));

        // The working goods is copied under a fresh UUID, equal to its parent, so the result can
        // be found by that UUID.
        IGoods goodsWithoutChildren = goods.deepCopy();
        goodsWithoutChildren.setCombo(false);
        final String uuid = UuidUtils.generateUuid();
        goodsWithoutChildren.setUUID(uuid);
        goodsWithoutChildren.setParentUUID(uuid);
        newOrder.getGoodsMap().put(uuid, goodsWithoutChildren);
        GoodsSpecialCampaign selectedCampaign = null;
        // Outside combos the SKU's special-price campaign is applied, if any. Inside a combo the
        // goods is priced at its add price or 0, without attrs or sides when the combo makes them
        // free.
        if (!params.isComboInner()) {
            selectedCampaign = findSpecialCampaign(campaignsBySku.get(goods.getSkuId()));
        } else {
            ComboSkuConfig comboSkuConfig = params.getComboParams().getComboSpu();
            ComboSkuItem selectedCombo = params.getComboParams().getComboSku();
            if (selectedCombo.getAddPrice() > 0) {
                goodsWithoutChildren.setPrice(selectedCombo.getAddPrice());
            } else {
                goodsWithoutChildren.setPrice(0);
            }
            if (comboSkuConfig.isAttrFree()) {
                goodsWithoutChildren.setAttrs(null);
            }
            if (comboSkuConfig.isSideFree()) {
                goodsWithoutChildren.setSideGoodsList(null);
            }
        }

        // The calculation runs off the main thread and results come back on it. The subscription
        // is added to the presenter's disposables.
        DealOperations.getCampaignService().calculate(newOrder, selectedCampaign, !params.isComboInner())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Order>() {
                    @Override
                    public void onNext(Order localOrder) {
                        onOrderLoaded(localOrder);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // On error only a log entry is written; no terminal is pushed and
                        // originalTotalPrice keeps its previous value.
                        Logger2.exception(TAG, e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        PickGoodsDialogPresenter.this.addDisposable(d);
                    }

                    // Reads the priced goods back by the UUID set above; if absent the old total
                    // is kept, and the terminal is pushed in either case.
                    public void onOrderLoaded(Order order) {
                        IGoods finalGoods = order.getGoods(uuid);
                        if (finalGoods != null) {
                            originalTotalPrice = GoodsHelper.computeQuantity(finalGoods, true);
                        }
                        pushTerminalVo();
                    }
                });

    }

    /**
     * Order edits, campaign weighing and fully free combo items skip the temporary-order
     * calculation.
     */
    private boolean needsOrderRefresh() {
        return !editInOrder && !isCampaignWeighing() && !isComboFree();
    }

    /**
     * 免费加菜
     */
    private boolean isComboFree() {
        // Free only inside a combo whose config makes both sides and attrs free and whose item has
        // no positive add price.
        if (params.isComboInner()) {
            ComboSkuConfig comboSkuConfig = params.getComboParams().getComboSpu();
            ComboSkuItem selectedCombo = params.getComboParams().getComboSku();
            return comboSkuConfig.isSideFree() && comboSkuConfig.isAttrFree() && selectedCombo.getAddPrice() <= 0;
        } else {
            return false;
        }
    }


    /**
     * Builds the terminal view model from current state and shows it.
     */
    private void pushTerminalVo() {
        TerminalVo terminalVo = buildTerminalVo();
        getView().bindHeader(terminalVo);
    }

    /**
     * Combo inner dishes and campaign weighing always show the original price; time-priced SPUs
     * never do; otherwise only a SKU with a special-price campaign does.
     */
    private boolean shouldShowOriginal() {
        if (!params.isComboInner()) {
            if (isCampaignWeighing()) {
                return true;
            }
            if (spuInfo.isTimePrice()) {
                return false;
            }
            return hasCampaignOnSku();
        }
        return true;
    }

    /**
     * True when the current SKU has a special-price campaign in campaignsBySku.
     */
    private boolean hasCampaignOnSku() {
        if (goods != null) {
            GoodsSpecialCampaign selectedCampaign = findSpecialCampaign(campaignsBySku.get(goods.getSkuId()));
            return selectedCampaign != null;
        }
        return false;
    }

    /**
     * First special-price campaign in the list, or null for a null, empty or non-matching list.
     */
    private GoodsSpecialCampaign findSpecialCampaign(List<AbstractCampaign> campaignList) {
        return Stream.ofNullable(campaignList).filter(PickGoodsDialogPresenter::isSpecialPrice)
                .select(GoodsSpecialCampaign.class)
                .findFirst()
                .orElse((GoodsSpecialCampaign) null);
    }

    /**
     * Compares the campaign type against the special-price type value.
     */
    private static boolean isSpecialPrice(AbstractCampaign campaign) {
        return campaign.getCampaignType() == CampaignType.GOODS_SPECIAL_PRICE.getValue();
    }

    /**
     * Same flag as editInOrder: true only for in-order edits with edit goods present.
     */
    @Override
    public boolean isEditMode() {
        return editInOrder;
    }


    /**
     * Priority: campaign weighing uses the params' actual price; time-priced SPUs use the goods
     * price; a special-price campaign takes the lower of campaign price and SKU list price;
     * otherwise the member price info price or the goods price. Example: campaign 800 and list
     * 1000 gives 800.
     */
    private long getCurrentPrice() {
        long price;
        if (isCampaignWeighing()) {
            price = params.getActualPrice();
        } else if (spuInfo.isTimePrice()){
            price = goods.getPrice();
        } else if (hasCampaignOnSku()) {
            price = getCampaignPrice();
            Map<Long, GoodsPrice2<SkuInfo>> priceInfoMap = DealOperations.getGoodsOperation().getSkuPrices(spuInfo.getSpuId());
            if (priceInfoMap !=null && goods != null) {
                GoodsPrice2<SkuInfo> goodsPrice = priceInfoMap.get(goods.getSkuId());
                if(goodsPrice != null) {
                    // A non-positive list price is ignored. If no rule matches the SKU,
                    // getCampaignPrice gives 0 and the minimum keeps 0.
                    price = Math.min(goodsPrice.price > 0 ? goodsPrice.price : Long.MAX_VALUE, price);
                }
            }
        } else {
            // The member info price, when loaded, takes the place of the goods price.
            price = memberPriceInfo != null ? memberPriceInfo.price : (goods == null ? 0 : goods.getPrice());
        }

        return price;
    }

    /**
     * Reloads only when there is no cache, the cache has no SKU, or the goods moved to another
     * SKU.
     */
    private void loadMemberPrice() {
        if (goods != null && (memberPriceInfo == null || memberPriceInfo.data == null || memberPriceInfo.data.getSkuId() != goods
                .getSkuId())) {
            memberPriceInfo = GoodsPriceUtils2.getMemberPrice(goods.getSkuId(), DealDataContext.getInstance().getMemberInfo());
        }
    }

    /**
     * Cached member info price when loaded, else the goods price; 0 with no goods.
     */
    private long getOriginPrice() {
        return goods == null ? 0 : (memberPriceInfo == null ? goods.getPrice() : memberPriceInfo.price);
    }

    /**
     * Special price from the campaign rule whose SKU id matches the goods. Returns 0 for no goods,
     * a non-positive SKU, no special-price campaign, an empty rule list or no matching rule.
     */
    private long getCampaignPrice() {

        //有效性检查
        if (goods == null || goods.getSkuId() <= 0) {
            return 0;
        }
        long skuId = goods.getSkuId();
        GoodsSpecialCampaign specialCampaign = findSpecialCampaign(campaignsBySku.get(skuId));
        if (specialCampaign == null) {
            return 0;
        }
        if (CollectionUtils.isEmpty(specialCampaign.getElementCampaignRuleList())) {
            return 0;
        }
        // Rules are scanned in order and the first match wins.
        for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule elementRule : specialCampaign.getElementCampaignRuleList()) {
            if (elementRule.getSkuId() == skuId) {
                //skuId 与菜品比对 相等
                return elementRule.getSpecialPrice();
            }
        }
        return 0;
    }
}
