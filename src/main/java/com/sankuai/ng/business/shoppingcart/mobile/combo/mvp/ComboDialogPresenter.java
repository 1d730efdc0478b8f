/*
 * Runs a combo-meal picking dialog: it turns a combo SKU config into group and item view objects
 * and keeps a working copy of the combo goods whose children follow the user's picks.
 * showGoodsOptions must run first, because it sets comboSpuWithPrice, groups, defaultCombo and
 * orderStockManager, which every later method reads. Each edit (add, remove or replace a child,
 * change count, pack, price) changes the working copy and adjusts stock locks through
 * orderStockManager's stock service. It then calls recalcPrice, which prices a one-goods temporary
 * order, rebuilds groups and attaches children before the view is updated on the main thread.
 * confirm gates submission on filled groups, props control and stock, and releaseStock drops every
 * lock taken.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.discount.common.bean.CampaignGoodsLimitCheckParam;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfoParam;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboVoHelper;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateConfigHelper;
import com.sankuai.ng.business.shoppingcart.utils.GoodsStockUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.BoxConfigType;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goods.factory.BoxGoodsFactory;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogHelper;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.common.sdk.utils.GoodsLogUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.data.sdk.converter.order.OrderBaseConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.deal.shoppingcart.sdk.ManualPriceHelper;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses supply initChildViews; everything else, including the pricing pipeline and stock
 * locking, is shared here and reports to the screen, ComboModifyContract.Presenter (the contract
 * names its view Presenter and its presenter View2).
 */
public abstract class ComboDialogPresenter extends BasePresenter<ComboModifyContract.Presenter> implements ComboModifyContract.View2 {

    protected static final String TAG = "ComboDialogPresenter";

    /**
     * 可选数量上限，99999表示不限
     */
    private int maxSelectable = 99999;

    /**
     * combo spu
     */
    protected GoodsPrice2<ComboSkuConfig> comboSpuWithPrice;

    /**
     * 上一次库存状态的文案
     */
    private String stockStatusText;

    /**
     * combo group, 不要自己New，使用loadGroups
     */
    private List<ComboGroupVo> groups;

    /**
     * Working copy of the combo being edited; it is replaced by the priced goods after each
     * calculation and by the result of ComboGoodsUpdater.addChildGoods, so never cache it across
     * edits.
     */
    protected IGoods comboGoods;

    /**
     * 编辑前的原套餐
     */
    private IGoods originalGoods;

    /**
     * True when editing a combo already in the order; it skips initial auto-selection and stock
     * locking on open, and skips the stock check on confirm.
     */
    private boolean isEditMode;

    /**
     * Read once per showGoodsOptions from readConfigFlag; when true, getSaleInfoText appends a
     * colored stock status to the sale text.
     */
    protected boolean isConfigEnabled;

    /**
     * 特价活动相关
     */
    private Long minSpecialPrice;
    /**
     * Campaign that supplied minSpecialPrice, set together with it in findSpecialCampaign.
     */
    private GoodsSpecialCampaign specialCampaign;

    /**
     * Combo built from the config's default and required choices; its children serve as templates
     * (source goods) for every item VO, both on open and after each pricing pass.
     */
    private IGoods defaultCombo;
    /**
     * Created fresh in each showGoodsOptions, so stock locks taken during one dialog session go
     * through one stock service and can be dropped together by releaseStock.
     */
    private ComboVoHelper orderStockManager;

    /**
     * Called by refreshAll after the title is shown and before the first price calculation starts.
     */
    protected abstract void initChildViews();

    /**
     * Entry point for the dialog; order matters because loadGroups must fill groups before
     * createDefaultCombo streams over them, and stock state must exist before templates are
     * auto-attached.
     */
    @Override
    public void showGoodsOptions(@NotNull GoodsPrice2<ComboSkuConfig> comboGoodsWithSkuInfo, @Nullable IGoods originalComboGoods, boolean isEditMode) {
        this.comboSpuWithPrice = comboGoodsWithSkuInfo;
        this.originalGoods = originalComboGoods;
        this.isEditMode = isEditMode;
        // Read before anything renders so getSaleInfoText sees the current flag.
        isConfigEnabled = readConfigFlag();
        orderStockManager = new ComboVoHelper();
        Map<String, Object> monitorData = new HashMap<>();
        monitorData.put("comboSpuWithPrice", comboGoodsWithSkuInfo);
        monitorData.put("isEditMode", isEditMode);
        if (originalComboGoods != null) {
            monitorData.put("originalGoods", originalComboGoods);
        }
        MonitorHelper.report("显示套餐弹窗", monitorData);
        Logger2.info(TAG, "套餐-初始化，name=", comboGoodsWithSkuInfo.data.getName(), "isEditMode=", isEditMode);
        loadGroups();
        // The argument is true only when no original combo was given, which is the only case where
        // putChoice marks unselectable items.
        defaultCombo = createDefaultCombo(originalGoods == null);
        // No groups (every item unsellable or missing) or a failed default combo leaves nothing to
        // show, so the dialog closes immediately.
        if (CollectionUtils2.isEmpty(groups) || defaultCombo == null) {
            Logger2.error(TAG, "套餐数据异常，创建套餐分组结构失败");
            ToastUtils.show("套餐数据异常，套餐没有分组或者套餐分组下没有菜品");
            getView().dismiss();
            return;
        }
        // Edits go to a deep copy so the original or default goods stays untouched until submit;
        // UUID and parent UUID are set on the copy because pricing later finds the combo with
        // order.getGoods(comboGoods.getUUID()).
        comboGoods = isEditMode ? originalGoods : defaultCombo;
        IGoods copyOfComboGoods = comboGoods.deepCopy();
        copyOfComboGoods.setUUID(comboGoods.getUUID());
        copyOfComboGoods.setParentUUID(comboGoods.getParentUUID());
        comboGoods = copyOfComboGoods;
        // New combos get default and required children attached from the template and then copied
        // into comboGoods' child list; in edit mode the existing children are kept as they are.
        if (!isEditMode) {
            Logger2.info(TAG, "编辑模式-把创建的模版菜，附加到itemVO上");
            // Runs before attachTemplateGoods because auto-selection in select groups checks each
            // item's stock status.
            updateStockState();
            attachTemplateGoods(defaultCombo, true);
            syncChildGoods();
        }
        // Campaigns are fetched once and reused both for the special-price lookup and for the
        // campaign info shown by refreshAll.
        List<AbstractCampaign> campaigns = getCampaignsForCombo(comboGoodsWithSkuInfo.data);
        findSpecialCampaign(comboGoodsWithSkuInfo.data, campaigns);
        if (!isEditMode && comboGoods != null) {
            //锁定主菜库存
            orderStockManager.getStockService().reduceGoodsStock(comboGoods, BigDecimal.valueOf(comboGoods.getCount()));
        }
        refreshAll(campaigns);
        // Comment editing is turned off only when the user lacks the goods-comment permission and
        // the combo has no comment yet; with the permission, or with an existing comment, it stays
        // enabled.
        boolean isCommentRequired = !PermissionChecker2.getInstance().checkPermission(Permissions.Menu.GOODS_COMMENT,
                false) && (comboGoods == null || StringUtils2.isEmpty(comboGoods.getComment()));
        getView().setCommentEnabled(!isCommentRequired);
    }

    /**
     * Filter used by createPriceObservable to drop zero-count children before pricing.
     */
    private static boolean hasCount(IGoods it) {
        return it.getCount() > 0;
    }

    /**
     * A new combo is always editable; an existing one is checked against the current order's
     * discounts through OrderGoodsDiscountHelper.
     */
    @Override
    public boolean isEditable() {
        if (!isEditMode) {
            return true;
        } else {
            return OrderGoodsDiscountHelper.checkGoodsOperable(DealDataContext.getInstance().getOrder(), originalGoods, null);
        }
    }

    /**
     * 是否为可售的固定组子菜、必选菜或默认菜
     */
    private boolean isSkuSelectable(ComboItemVo comboItem) {
        // A SKU with no goods config counts as not selectable; otherwise it must be sellable and
        // be either in a fixed group, required or default.
        ComboSkuItem itemConfig = comboItem.getItemConfig();
        GoodsConfig goodsConfig = DataServiceFacade.getInstance().getSpuBySkuId(itemConfig.getSkuId());
        return goodsConfig != null && OperateConfigHelper.isGoodsSellable(goodsConfig)
                && (comboItem.getGroupType() == ComboSkuGroupType.FIX_COMBO || itemConfig.isRequired()
                        || itemConfig.isDefault());
    }

    /**
     * 创建一个默认的，用来获取初始组合
     */
    private IGoods createDefaultCombo(boolean isOriginal) {
        // Every item of every group becomes one choice in the builder, and the combo is created
        // with the config's initial count truncated to an int.
        Logger2.info(TAG, "初始化一个默认的套餐");
        // collect starts a new ComboItemChoice.Builder and feeds each item to putChoice, so the
        // resulting choice map has one entry per item VO.
        ComboItemChoice.Builder builder = //
                Stream.of(groups).flatMap(ComboDialogPresenter::choiceStream).collect(
                        ComboItemChoice.Builder::new, //
                        (choiceBuilder, comboItem) -> putChoice(isOriginal, choiceBuilder, comboItem));
        ComboItemChoice selectedMap = builder.build();
        int count = (int) comboSpuWithPrice.data.getDefaultCount();
        return DealOperations.getGoodsOperation().createComboGoods(count, comboSpuWithPrice.data.getSkuId(), selectedMap);
    }

    private static Stream<ComboItemVo> choiceStream(ComboGroupVo group) {
        return Stream.of(group.getComboItems());
    }

    /**
     * Specs identify a choice by item SKU, combo SKU and group id; weighed items also pass their
     * unit amount, and the trailing flag is true only when building the original combo and the
     * item is not selectable.
     */
    private void putChoice(boolean isOriginal, ComboItemChoice.Builder builder,
            ComboItemVo comboItem) {
        GoodsSpecs specs = new GoodsSpecs(comboItem.getItemConfig().getSkuId(), comboSpuWithPrice.data.getSkuId(),
                comboItem.getGroup().getConfig().getId());
        if (comboItem.isByWeight()) {
            builder.put(specs, comboItem.getSelectionCount(), comboItem.getUnitAmount(), isOriginal
                    && !isSkuSelectable(comboItem));
        } else {
            builder.put(specs, comboItem.getSelectionCount(), isOriginal && !isSkuSelectable(comboItem));
        }
    }

    /**
     * For each template child, finds the matching group by id and item by SKU and stores the child
     * as the item's source goods, which buildPickParams clones when adding. Only when isAutoAdd is
     * true are default or required children also selected; showGoodsOptions passes true,
     * onPriceCalculated passes false so templates refresh without re-adding removed picks.
     */
    private void attachTemplateGoods(IGoods templateComboGoods, boolean isAutoAdd) {
        if (templateComboGoods == null
                || CollectionUtils3.isEmpty(templateComboGoods.getComboGoodsList())
                || CollectionUtils3.isEmpty(groups)) {
            Logger2.error(TAG, "把创建的模版子菜attach到item上面,数据错误");
            return;
        }
        for (IGoods subGoods : templateComboGoods.getComboGoodsList()) {
            for (ComboGroupVo group : groups) {
                if (group.getConfig().getId() != subGoods.getGroupId()) {
                    continue;
                }
                List<ComboItemVo> choices = group.getComboItems();
                if (CollectionUtils3.isEmpty(choices)) {
                    continue;
                }
                for (ComboItemVo comboItemVo : choices) {
                    ComboSkuItem comboSkuItem = comboItemVo.getItemConfig();
                    if (comboSkuItem.getSkuId() != subGoods.getSkuId()) {
                        continue;
                    }
                    comboItemVo.setSourceGoods(subGoods);
                    Logger2.info(TAG, "把创建的模版子菜attach到item上面,设置菜品模版,name=", subGoods.getName());
                    // Items that are neither default nor required, or calls without auto-add, only
                    // get the template.
                    if (!(comboSkuItem.isDefault() || comboSkuItem.isRequired()) || !isAutoAdd) {
                        continue;
                    }
                    //子菜不能超卖
                    if (comboItemVo.getFirstGoods() == null && (group.getGroupType() != ComboSkuGroupType.SELECT_COMBO
                            || comboItemVo.getStockStatus() == null
                            || comboItemVo.getStockStatus().isStockSufficient())) {
                        List<IGoods> children = new ArrayList<>();
                        children.add(subGoods);
                        comboItemVo.setSelectedGoods(children);
                        Logger2.info(TAG,
                                "把创建的模版子菜attach到item上面,必点菜/默认菜在初始化的时候自动挂上,name=",
                                subGoods.getName());
                    }
                }
            }
        }
    }

    /**
     * Puts each real child of the combo onto the item VO with the same group id and SKU. Children
     * are first sorted by created time ascending, which fixes the order in which they are attached
     * and therefore the display order; the sort changes comboGoods' own child list.
     */
    private void attachGoodsToVo(IGoods comboGoods) {
        if (comboGoods == null
                || CollectionUtils3.isEmpty(comboGoods.getComboGoodsList())
                || CollectionUtils3.isEmpty(groups)) {
            Logger2.error(TAG, "把igoods附加到显示的vo上面,数据错误");
            return;
        }
        //按照创建时间排序，以后就会按照这个顺序加到VO上
        Collections.sort(comboGoods.getComboGoodsList(), new Comparator<IGoods>() {
            @Override
            public int compare(IGoods o1, IGoods o2) {
                return compareByCreatedTime(o1, o2);
            }

            public int compareByCreatedTime(IGoods lhs, IGoods rhs) {
                return Long.compare(lhs.getCreatedTime(), rhs.getCreatedTime());
            }
        });
        for (IGoods subGoods : comboGoods.getComboGoodsList()) {
            boolean found = false;
            for (ComboGroupVo group : groups) {
                if (group.getConfig().getId() != subGoods.getGroupId()) {
                    continue;
                }
                List<ComboItemVo> choices = group.getComboItems();
                if (CollectionUtils3.isEmpty(choices)) {
                    continue;
                }
                // Scanning from the end finds the last VO for this SKU, so when a copy was
                // inserted earlier it is checked first and later duplicates are appended after it.
                // Example: three children of one SKU give the original VO plus two copies in a
                // row.
                for (int i = choices.size() - 1; i >= 0; --i) {
                    ComboItemVo comboItemVo = choices.get(i);
                    if (comboItemVo.getItemConfig().getSkuId() != subGoods.getSkuId()) {
                        continue;
                    }
                    List<IGoods> children = new ArrayList<>();
                    children.add(subGoods);
                    // A VO already holding a different goods (by UUID) keeps it, and a copy
                    // holding the new child is inserted right after it; a VO that is empty or
                    // holds the same goods is simply overwritten.
                    if (comboItemVo.getFirstGoods() != null
                            && !TextUtils.equals(comboItemVo.getFirstGoods().getUUID(), subGoods.getUUID())) {
                        Logger2.info(TAG, "如果一个分组内有2个一样sku的菜，那就要分开显示，复制一次VO，name=", subGoods.getName());
                        ComboItemVo copyNewVo = comboItemVo.copy();
                        copyNewVo.setSelectedGoods(children);
                        choices.add(i + 1, copyNewVo);
                    } else {
                        comboItemVo.setSelectedGoods(children);
                        Logger2.info(TAG, "如果为空或者是同一份菜，直接设置，name=", subGoods.getName());
                    }
                    // Each child is attached once: the break leaves the item loop and found leaves
                    // the group loop.
                    found = true;
                    break;
                }
                if (found) {
                    break;
                }
            }
        }
    }

    /**
     * 根据套餐获取所有的活动
     */
    private List<AbstractCampaign> getCampaignsForCombo(ComboSkuConfig comboSku) {
        // Returns an empty list when the SKU is null, the discount service is absent, no campaign
        // collection exists or the combo has no campaigns; otherwise the campaigns mapped to this
        // combo's SKU id.
        List<AbstractCampaign> campaigns = Collections.emptyList();
        if (comboSku != null) {
            IDiscountModuleService comboService = ServiceLocator
                    .getService(IDiscountModuleService.class);
            if (comboService == null) {
                return Collections.emptyList();
            }
            CampaignsForSkuCollection campaignsWrappers = comboService.getAllCampaignsForSku();
            if (campaignsWrappers != null) {
                List<AbstractCampaign> comboCampaigns = campaignsWrappers.getComboIdToCampaignMap()
                        .get(comboSku.getSkuId());
                campaigns = CollectionUtils3.isEmpty(comboCampaigns) ? campaigns : comboCampaigns;
            }
        }
        return campaigns;
    }

    /**
     * Keeps the lowest special price among GoodsSpecialCampaign rules whose combo id matches this
     * combo. Example: rules of 1800, 1500 and 1500 leave minSpecialPrice 1500 and the campaign of
     * the first 1500, because an equal price does not replace the current one.
     */
    private void findSpecialCampaign(ComboSkuConfig comboSku,
            List<AbstractCampaign> comboCampaigns) {
        if (comboSku == null) {
            return;
        }
        if (CollectionUtils3.isEmpty(comboCampaigns)) {
            return;
        }
        for (AbstractCampaign campaign : comboCampaigns) {
            if (!(campaign instanceof GoodsSpecialCampaign)) {
                continue;
            }
            GoodsSpecialCampaign goodsSpecialCampaign = (GoodsSpecialCampaign) campaign;
            List<GoodsSpecialCampaign.GoodsSpecialCampaignElementRule> rules = goodsSpecialCampaign
                    .getElementCampaignRuleList();
            for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule element : rules) {
                // Null rules and rules for other combos are skipped.
                if (element == null || element.getSkuId() != comboSku.getSkuId()) {
                    continue;
                }
                long currentPrice = element.getSpecialPrice();
                // Take the lowest special price
                if (minSpecialPrice != null && minSpecialPrice <= currentPrice) {
                    continue;
                }
                minSpecialPrice = currentPrice;
                specialCampaign = goodsSpecialCampaign;
                Logger2.info(TAG,
                        "套餐有特价菜优惠，name=", comboSku.getName(), "mSpecialPrice=" + minSpecialPrice,
                        "specialCampaign=" + goodsSpecialCampaign.getTitle());
            }
        }
    }

    /**
     * The first render: title, subclass views, an asynchronous price run that later shows the
     * choices, then campaign info and the combo goods.
     */
    private void refreshAll(List<AbstractCampaign> campaigns) {
        refreshTitle();
        initChildViews();
        recalcPrice();
        updateCampaignInfo(campaigns);
        getView().showComboGoods(comboGoods);
    }

    /**
     * Every edit ends here; the disposable is registered with addSubscription.
     */
    private void recalcPrice() {
        Logger2.info(TAG, "套餐，刷新界面,thread=", Thread.currentThread().getName());
        // onPriceCalculated runs in doOnNext after observeOn, so it and updateUi both run on the
        // main thread, and any error goes to handleError.
        Disposable disposable = createPriceObservable()
                .observeOn(Schedulers.mainThread())
                .doOnNext(this::onPriceCalculated)
                .subscribe(this::updateUi, this::handleError);
        addDisposable(disposable);
    }

    /**
     * Swaps in the priced combo found by UUID and then rebuilds the view state from scratch. Order
     * matters: loadGroups creates fresh VOs, stock state and templates are set on them,
     * attachGoodsToVo places the real children, and updateChoiceStatus uses the resulting item
     * counts.
     */
    private void onPriceCalculated(Order order) throws Exception {
        Logger2.info(TAG, "套餐选择算价完成,thread=", Thread.currentThread().getName());
        IGoods newComboGoods = order.getGoods(comboGoods.getUUID());
        if (newComboGoods != null) {
            comboGoods = newComboGoods;
            // A priced combo may come back with no child list; an empty one is set so later loops
            // and syncChildGoods can use it.
            if (comboGoods.getComboGoodsList() == null) {
                comboGoods.setComboGoodsList(new ArrayList<>());
            }
        }
        loadGroups();
        updateStockState();
        attachTemplateGoods(defaultCombo, false);
        attachGoodsToVo(comboGoods);
        updateChoiceStatus();
    }

    /**
     * Main-thread half of the pricing pipeline, showing the groups rebuilt in onPriceCalculated.
     */
    private void updateUi(Order order) throws Exception {
        Logger2.info(TAG, "更新UI,thread=", Thread.currentThread().getName());
        getView().showChoices(groups);
        getView().showCountBadge(comboGoods.getCount());
        updateComboPrice(order);
        updateBoxStatus();
    }

    /**
     * Builds the text shown for sale limits. Example: a minimum sale count of 3 gives "3份起售" and a
     * minimum of 1 gives an empty prefix. With the stock setting on, the combo SKU stock is
     * queried for the minimum sale count (minimum unit 0.001), and any status text is appended in
     * the caution color from the end of the prefix.
     */
    protected CharSequence getSaleInfoText() {
        ComboSkuConfig comboGoods = comboSpuWithPrice.data;
        int minSoldQuantity = (int) comboSpuWithPrice.data.getMinSaleCount();
        CharSequence comboMinSoldQuantityText = "";
        if (minSoldQuantity > 1) {
            comboMinSoldQuantityText = minSoldQuantity + "份起售";
        }
        if (isConfigEnabled) {
            SpannableStringBuilder specPat = new SpannableStringBuilder();
            if (comboMinSoldQuantityText.length() > 0) {
                specPat.append(comboMinSoldQuantityText).append(" ");
            }
            StockCheckParam stockCheckParam = new StockCheckParam(
                    KtStockType.SKU,
                    comboGoods.getSkuId(),
                    BigDecimal.valueOf(comboGoods.getMinSaleCount()),
                    BigDecimal.valueOf(0.001));
            StockResult specResult = orderStockManager.getStockService().queryStock(stockCheckParam);
            String comboStockStatusText = GoodsStockUtils.toStockStatus(specResult, "份").getMessage();
            if (!StringUtils2.isEmpty(comboStockStatusText)) {
                specPat.append(comboStockStatusText);
                specPat.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.widgetCautionColor)),
                        comboMinSoldQuantityText.length(), specPat.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                return specPat;
            }
        }
        return comboMinSoldQuantityText;
    }

    /**
     * Any exception while reading the setting chain, including a missing service, is logged and
     * treated as disabled.
     */
    protected boolean readConfigFlag() {
        boolean isSet = false;
        try {
            isSet = DealOperations.getStockOperations().getStockHandler().isEnabled(KtStockSettingType.GOODS);
        } catch (Exception e) {
            Logger2.error(TAG, "get config failed -> " + e);
        }
        return isSet;
    }

    /**
     * Asks the discount module to describe this combo's campaigns as a non-weighed combo priced
     * from its config; nothing is shown when the service or config is missing.
     */
    protected void updateCampaignInfo(List<AbstractCampaign> campaigns) {
        IDiscountModuleService discountModuleService = ServiceLocator
                .getService(IDiscountModuleService.class);
        ComboSkuConfig comboGoods = comboSpuWithPrice.data;
        if (discountModuleService == null || comboGoods == null) {
            return;
        }
        ConfigGoodsCampaignInfoParam.Builder builder = new ConfigGoodsCampaignInfoParam.Builder();
        builder.setCombo(true);
        builder.setTimePrice(comboGoods.isTimePrice());
        builder.setWeight(false);
        builder.setPrice(comboGoods.getPrice());
        builder.setSpuId(comboGoods.getSpuId());
        builder.setSkuId(comboGoods.getSkuId());
        //套餐下所有优惠活动
        builder.setCampaigns(campaigns);
        List<ConfigGoodsCampaignInfo> campaignInfoList = discountModuleService
                .listConfigGoodsCampaigns(builder.build());
        getView().showCampaigns(campaignInfoList);
    }

    /**
     * Pack info is shown only in edit mode. A custom box config lists the combo's boxes, or a
     * single box built from the config's box SKU and count when it has none. A config that uses
     * goods SKUs shows the summed box price of the children.
     */
    private void updateBoxStatus() {
        if (isEditMode && comboGoods != null && comboSpuWithPrice.data != null) {
            String packText = ResourceUtils.getString(R.string.shopping_mobile_pack);
            boolean canPack;
            if (isEditMode && OrderHelper.isBoxChargeRequired()) {
                canPack = true;
            } else {
                canPack = false;
            }
            if (comboSpuWithPrice.data.getBoxConfigType() == BoxConfigType.CUSTOM) {
                List<IGoods> boxes = comboGoods.getBoxes();
                if (ListUtils.isEmpty(boxes)) {
                    boxes = new ArrayList<>();
                    long boxSkuId = comboSpuWithPrice.data.getBoxSkuId();
                    // A box SKU id of zero or less means no box, so the default pack text is shown
                    // and the method returns early.
                    if (boxSkuId <= 0L) {
                        Logger2.info(TAG, "更新打包的状态:无餐盒,goods=", comboGoods.getName());
                        getView().showPackInfo(canPack, comboGoods.isPack(), packText);
                        return;
                    }
                    boxes.add(BoxGoodsFactory.createBox(boxSkuId, comboSpuWithPrice.data.getBoxCount(),
                            DealDataContext.getInstance().getBoxConfig()));
                }
                if (!ListUtils.isEmpty(boxes)) {
                    StringBuilder boxInfo = new StringBuilder();
                    for (IGoods box : boxes) {
                        boxInfo.append(ResourceUtils.getString(R.string.shopping_mobile_pack_box_info, box.getName(),
                                MoneyUtils.formatPrice(box.getPrice()), box.getCount()));
                        boxInfo.append("，");
                    }
                    // Strips the trailing separator. Example: boxes A and B give "A，B，", trimmed
                    // to "A，B".
                    if (boxInfo.length() > 0) {
                        boxInfo.deleteCharAt(boxInfo.length() - 1);
                    }
                    packText = boxInfo.toString();
                }
            } else if (comboSpuWithPrice.data.getBoxConfigType() == BoxConfigType.USE_GOOD_SKU) {
                packText = ResourceUtils.getString(R.string.shopping_mobile_pack_info_children,
                        MoneyUtils.formatPrice(GoodsHelper.getBoxesTotalPrice(comboGoods)));
            }
            Logger2.info(TAG, "更新打包的状态,", comboGoods.getName(), canPack, comboGoods.isPack(), packText);
            getView().showPackInfo(canPack, comboGoods.isPack(), packText);
        }
    }

    /**
     * Removal needs a selected goods on the item and is allowed when the item is not required, has
     * more than one extra count, or another child of the same SKU remains. The whole combo is
     * unlocked before removal and locked again after, so the locks match the new set of children.
     */
    @Override
    public void removeChoice(ComboItemVo comboChoiceItem) {
        //减菜
        if (comboChoiceItem.getFirstGoods() != null) {
            IGoods child = comboChoiceItem.getFirstGoods();
            if (!comboChoiceItem.getItemConfig().isRequired() || comboChoiceItem.getExtraCount() > 1
                    || ComboGoodsUpdater.containsSameSkuGoods(comboGoods, child)) {
                Logger2.info(TAG, "删除一个菜品,name=", child.getName(), "uuid=", child.getUUID());
                orderStockManager.getStockService().removeGoods(comboGoods);
                ComboGoodsUpdater
                        .removeChildGoods(comboGoods, child, comboChoiceItem.getItemConfig());
                orderStockManager.getStockService().syncGoods(comboGoods);//重新锁定
                Map<String, Object> monitorData = MonitorHelper.buildParams("goods", MonitorHelper.goodsInfo(child));
                monitorData.put("mIsEditMode", isEditMode);
                monitorData.put("combo-SkuId", comboGoods.getSkuId());
                monitorData.put("combo-name", comboGoods.getName());
                monitorData.put("combo-count", comboGoods.getCount());
                monitorData.put("combo-uuid", comboGoods.getUUID());
                MonitorHelper
                        .report("删除套餐子菜",
                                "删除后子菜状态(减count/删除)", monitorData);
                recalcPrice();
            } else {
                Logger2.info(TAG, "必选菜品不可取消,name=", comboGoods.getName());
                ToastUtils.show("必选菜品不可取消");
            }
        }
    }

    /**
     * When the item has no choices left, the toast says why: the group is full, or the group
     * forbids repeats and this item is already picked. If neither applies, the flow continues to
     * the stock check.
     */
    @Override
    public void addChoice(ComboItemVo comboChoiceItem) {
        Logger2.info(TAG, "套餐子菜-加菜,", comboChoiceItem.getSourceGoods().getName());
        //可选数量已用完
        if (comboChoiceItem.getCanChooseCount() <= 0) {
            ComboGroupVo group = comboChoiceItem.getGroup();
            if (group.getItemCount() >= group.getMaxSelect()) {
                Logger2.info(TAG, "当前分组已选满，请取消已选菜品再加菜");
                ToastUtils.show("当前分组已选满，请取消已选菜品再加菜");
                return;
            }
            if (!group.isRepeatable() && comboChoiceItem.getSelectedQuantity() > 0) {
                Logger2.info(TAG, "当前分组菜品不能重复选");
                ToastUtils.show("当前分组菜品不能重复选");
                return;
            }
        }
        if (!comboChoiceItem.getStockStatus().isStockSufficient()) {
            //库存不足
            Logger2.info(TAG, "可售量不足");
            ToastUtils.show("可售量不足");
        } else {
            Logger2.info(TAG, "套餐子菜-加菜-弹窗,", comboChoiceItem.getSourceGoods().getName());
            // The pick dialog edits a clone of the template; the picked result is added through
            // addComboChild.
            getView().showPickDialog(buildPickParams(comboChoiceItem, false),
                    goods -> addComboChild(comboChoiceItem, goods));
        }
    }

    /**
     * The new child takes its parent UUID from the template, is locked in stock, and is packed
     * when the combo is packed, so all children share the combo's pack state.
     */
    private void addComboChild(ComboItemVo comboItem, IGoods goods) {
        goods.setParentUUID(comboItem.getSourceGoods().getParentUUID());
        comboGoods = ComboGoodsUpdater.addChildGoods(comboGoods, goods);
        orderStockManager.getStockService().syncGoods(goods);
        if (comboGoods.isPack()) {
            Logger2.info(TAG, "如果主菜打包，新加的菜也要打包,name=", goods.getName());
            GoodsManager.getInstance().packChildren(comboGoods);
        }
        GoodsManager.getInstance().updateGoods(comboGoods);

        Map<String, Object> monitorData = MonitorHelper.buildParams("goods", MonitorHelper.goodsInfo(goods));
        monitorData.put("mIsEditMode", isEditMode);
        monitorData.put("combo-SkuId", comboGoods.getSkuId());
        monitorData.put("combo-name", comboGoods.getName());
        monitorData.put("combo-count", comboGoods.getCount());
        monitorData.put("combo-uuid", comboGoods.getUUID());
        MonitorHelper.report("新增套餐子菜", monitorData);
        recalcPrice();
    }

    /**
     * Tapping an item with a positive-count goods edits that goods in place; tapping an empty or
     * zero-count item behaves like adding.
     */
    @Override
    public void clickChoice(ComboItemVo comboChoiceItem) {
        //点击item
        if (comboChoiceItem.getFirstGoods() != null
                && comboChoiceItem.getFirstGoods().getCount() > 0) {
            IGoods goods = comboChoiceItem.getFirstGoods();
            Logger2.info(TAG, "套餐，修改套餐子菜name=", goods.getName());
            getView().showPickDialog(buildPickParams(comboChoiceItem, true),
                    newGoods -> replaceChild(goods, newGoods));
        } else {
            addChoice(comboChoiceItem);
        }
    }


    /**
     * Finds the old child by UUID, moves its stock lock to the new goods and swaps it in at the
     * same index so the order is kept; pricing reruns even when no child matched.
     */
    private void replaceChild(IGoods oldGoods, IGoods newGoods) {
        newGoods.setParentUUID(oldGoods.getParentUUID());
        List<IGoods> children = comboGoods.getComboGoodsList();
        for (int i = 0; i < children.size(); i++) {
            IGoods child = children.get(i);
            if (!TextUtils.equals(oldGoods.getUUID(), child.getUUID())) {
                continue;
            }
            Logger2.info(TAG, "套餐，替换修改后的套餐子菜name=", oldGoods.getName());
            orderStockManager.getStockService().removeGoods(child);
            orderStockManager.getStockService().syncGoods(newGoods);
            children.remove(i);
            children.add(i, newGoods);
            Map<String, Object> monitorData = MonitorHelper.buildParams("goods", MonitorHelper.goodsInfo(newGoods));
            monitorData.put("mIsEditMode", isEditMode);
            monitorData.put("combo-SkuId", comboGoods.getSkuId());
            monitorData.put("combo-name", comboGoods.getName());
            monitorData.put("combo-count", comboGoods.getCount());
            monitorData.put("combo-uuid", comboGoods.getUUID());
            MonitorHelper.report("更新套餐子菜", monitorData);
            break;
        }
        recalcPrice();
    }

    /**
     * Prepares the pick dialog for one item. For an update the current goods is cloned and keeps
     * its UUID so the result replaces it; for an add the template is cloned. A clone failure
     * returns null.
     */
    private PickGoodsDialogParams buildPickParams(ComboItemVo comboItem, boolean isUpdate) {
        PickGoodsDialogParams.ComboParams comboParams = new PickGoodsDialogParams.ComboParams();
        comboParams.setComboSku(comboItem.getItemConfig());
        comboParams.setGroup(comboItem.getGroup().getConfig());
        comboParams.setComboSpu(comboSpuWithPrice.data);
        comboParams.setMainCount(comboGoods.getCount());
        comboParams.setUpdate(isUpdate);
        comboParams.setComboGoods(comboGoods);

        IGoods goods =
                isUpdate ? comboItem.getFirstGoods() : comboItem.getSourceGoods();
        IGoods editingGoods;
        try {
            editingGoods = goods.clone();
            editingGoods.setParentUUID(goods.getParentUUID());
            editingGoods.setEnclosingGoods(comboGoods);
        } catch (CloneNotSupportedException e) {
            Logger2.logException(TAG, e);
            return null;
        }
        //修改状态下，套餐菜id要保持与数据中的一致
        if (isUpdate) {
            editingGoods.setUUID(goods.getUUID());
        }
        PickGoodsDialogParams params = new PickGoodsDialogParams();
        params.editGoods(editingGoods);
        params.spuId(goods.getSpuId());
        params.setEditInOrder(isEditMode);
        params.skuId(goods.getSkuId());
        params.comboInnerParams(comboParams);
        params.setFromMainCombo(true);
        double maxCount;
        double allMaxCount;
        // canChoose is the group's remaining capacity, while the item's own getCanChooseCount
        // comes from updateChoiceStatus.
        int totalCount = comboItem.getGroup().getMaxSelect(); // 分组可选的总数
        int canChoose = totalCount - comboItem.getGroup().getItemCount();
        // Limits are in units of the item's unit amount. Example: unit amount 1.5, item can choose
        // 2, group canChoose 2 and a current count of 3 give maxCount 2×1.5+3 = 6 and allMaxCount
        // 3+2×1.5 = 6; an add gives 3 for both.
        if (isUpdate) {
            int selectedCount =
                    (comboItem.getFirstGoods() == null) ? 0 : comboItem.getFirstGoods().getCount();
            maxCount = comboItem.getCanChooseCount() * comboItem.getUnitAmount() + selectedCount;
            allMaxCount = selectedCount + canChoose * comboItem.getUnitAmount();
        } else {
            maxCount = comboItem.getCanChooseCount() * comboItem.getUnitAmount();
            allMaxCount = canChoose * comboItem.getUnitAmount();
        }
        params.maxCount(maxCount);
        params.allMaxCount(allMaxCount);
        //不可重复选的分组，每次只能选择1份
        if (!comboItem.getGroup().isRepeatable() && params.getMaxCount() > 1.0) {
            params.maxCount(1.0);
        }
        // The dialog gets the same stock service so its checks see the locks already taken in this
        // session.
        params.setKtOrderStockManager(orderStockManager.getStockService());
        return params;
    }

    /**
     * Packs or unpacks the combo through GoodsManager, then reprices because packing can change
     * box charges.
     */
    @Override
    public void setPack(boolean isPack) {
        Logger2.info(TAG, "修改是否打包套餐：isPack=", isPack);
        if (isPack) {
            GoodsManager.getInstance().pack(comboGoods);
        } else {
            GoodsManager.getInstance().unpack(comboGoods);
        }

        Map<String, Object> monitorData = new HashMap<>();
        monitorData.put("name", comboGoods.getName());
        monitorData.put("uuid", comboGoods.getUUID());
        monitorData.put("isPack", isPack);
        MonitorHelper.report("修改套餐打包状态",
                monitorData);

        recalcPrice();
    }

    /**
     * ManualPriceHelper.beforeModifyPrice runs before the new price is set; the operation log then
     * records the goods with its new price before repricing.
     */
    @Override
    public void setPrice(long price) {
        ManualPriceHelper.beforeModifyPrice(comboGoods);
        comboGoods.setPrice(price);
        GoodsOperationLogHelper.record(
                GoodsLogUtils.toOperationLog(comboGoods, DealDataContext.getInstance().getCurrentOrder()), "修改价格-");
        recalcPrice();
    }

    /**
     * A comment does not affect price, so no recalculation follows.
     */
    @Override
    public void setComment(String comment) {
        comboGoods.setComment(comment);
        Map<String, Object> monitorData = new HashMap<>();
        monitorData.put("name", comboGoods.getName());
        monitorData.put("uuid", comboGoods.getUUID());
        monitorData.put("comment", comment);
        MonitorHelper.report("设置套餐备注",
                monitorData);
    }

    /**
     * Submission needs every group filled, no goods still needing options or add-ons, and, for new
     * combos only, enough stock.
     */
    @Override
    public void confirm() {
        ComboGroupVo missingGroup = orderStockManager.findFirstUnfilledGroup(groups);
        if (missingGroup != null) {
            Logger2.info(TAG, missingGroup.getName() + "还没有选满");
            getView().showToast(missingGroup.getName() + "还没有选满");
            return;
        }

        List<PropsControlCheckResult> controlledGoodsList = CartControl.getFailedChildren(CartControl
                .checkGoods(comboGoods));
        if (controlledGoodsList != null) {
            int size = controlledGoodsList.size();
            if (size > 0) {
                String name = controlledGoodsList.get(0).getGoods().getName();
                // Example: three blocked goods give "<first name>等3个菜品需选做法或加料"; a single one gives
                // just its name.
                ToastUtils.show((name + ((size > 1) ? "等" + size + "个" : "")) + "菜品需选做法或加料");
                CartReportHelper.reportViewWithOrder("b_eco_9puuw1td_mv");
                return;
            }
        }

        // Copies the current VO selections into comboGoods so the submitted goods matches what is
        // on screen.
        syncChildGoods();
        Logger2.info(TAG, "套餐，选好了，提交菜品，name=", comboGoods.getName());
        if (isEditMode || orderStockManager.checkStock(comboGoods)) {
            getView().submitGoods(comboGoods);
        }
    }

    /**
     * Weighed goods are not checked. In edit mode only an increase over the original count is
     * checked, e.g. original 2 and new 5 check an extra 3; new combos check the whole goods.
     */
    @Override
    public void checkCampaignLimit(IGoods goods) {
        Logger2.info(TAG, "套餐，优惠限购提示,检查，name=", goods.getName());
        if (!goods.isWeight()) {
            if (isEditMode) {
                double offset = (double) goods.getCount() - (double) originalGoods.getCount();
                if (offset > 0) {
                    //检查活动限量
                    CampaignGoodsLimitCheckParam param = new CampaignGoodsLimitCheckParam(DealDataContext.getInstance().getOrder(), goods, BigDecimal.valueOf(offset));
                    ServiceLocator.getService(IDiscountCheckService.class).checkCampaignGoodsLimit(param);
                }
            } else {
                //检查活动限量
                CampaignGoodsLimitCheckParam param = new CampaignGoodsLimitCheckParam(DealDataContext.getInstance().getOrder(), goods);
                ServiceLocator.getService(IDiscountCheckService.class).checkCampaignGoodsLimit(param);
            }
        }
    }

    protected void refreshTitle() {
        getView().showTitle(comboSpuWithPrice.data.getName());
    }

    /**
     * Prices the combo in isolation: a dinner order whose base is built from the current order's
     * base through the converter's to and from, holding only a deep copy of the combo.
     */
    private Observable<Order> createPriceObservable() {
        Logger2.info(TAG, "创建临时订单，计算套餐价格");
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        OrderBaseConverter orderBaseConverter = OrderConverter.orderBaseConverter();
        order.setBase((OrderBase) orderBaseConverter.from(orderBaseConverter.to(
                DealDataContext.getInstance().getOrder().getBase())));
        IGoods childGoods = comboGoods.deepCopy();
        childGoods.setParentUUID(comboGoods.getParentUUID());
        childGoods.setUUID(comboGoods.getUUID());
        //此处过滤掉0份的菜;
        List<IGoods> comboGoodsList = childGoods.getComboGoodsList();
        // Zero-count children are left out of the priced copy; comboGoods itself keeps them.
        if (!CollectionUtils3.isEmpty(comboGoodsList)) {
            childGoods.setComboGoodsList(
                    Stream.of(comboGoodsList).filter(ComboDialogPresenter::hasCount).toList());
        }
        ConcurrentHashMap<String, IGoods> goods = new ConcurrentHashMap<>();
        goods.put(childGoods.getUUID(), childGoods);
        order.setGoods(goods);
        return DealOperations.getCampaignService().calculate(order, null, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());
    }

    /**
     * Shows config price, special price, member price, the goods' own price and time price, with
     * the quantity taken from the priced goods; quantity stays 0 when the order or its base is
     * missing.
     */
    private void updateComboPrice(Order order) {
        long priceWithGroup = comboSpuWithPrice.price;
        long priceWithMember = comboSpuWithPrice.memberPrice;
        long count = 0;
        if (order != null && order.getBase() != null) {
            IGoods orderGoods = order.getGoods(comboGoods.getUUID());
            count = GoodsHelper.computeQuantity(orderGoods, true);
        }
        Logger2.info(TAG, "套餐选择算价完成,更新UI");
        getView().showComboInfo(priceWithGroup, minSpecialPrice, priceWithMember, comboGoods.getPrice(),
                comboSpuWithPrice.data.isTimePrice(), count);
    }

    /**
     * True only for items holding a goods with a positive count; syncChildGoods uses it to build
     * the child list.
     */
    private static boolean hasSelectedGoods(ComboItemVo it) {
        return it.getFirstGoods() != null && it.getFirstGoods().getCount() > 0;
    }

    /**
     * Fixed groups allow no picks. Other groups give every item the group's remaining capacity,
     * except an already picked item in a non-repeatable group, which gets 0. Example: max 3 with 1
     * picked gives 2.
     */
    private void updateChoiceStatus() {
        Logger2.info(TAG, "更新套餐分组的选菜状态");
        for (ComboGroupVo group : groups) {
            boolean fixCombo = group.getConfig().getType() == ComboSkuGroupType.FIX_COMBO;
            if (fixCombo) {
                for (ComboItemVo item : group.getComboItems()) {
                    item.setCanChooseCount(0);
                }
            } else {
                int maxCount = group.getMaxSelect();
                int canChoose = maxCount - group.getItemCount();
                for (ComboItemVo item : group.getComboItems()) {
                    //不可重复选的分组里已选过的菜不能再选
                    if (!item.getGroup().isRepeatable() && item.getSelectedQuantity() > 0) {
                        item.setCanChooseCount(0);
                    } else {
                        item.setCanChooseCount(canChoose);
                    }
                }
                Logger2.info(TAG, "更新套餐分组的选菜状态，groupName=", group.getConfig().getName(),
                        "CanChoseCount=", canChoose, "HasSelectGoodsCount:sum="
                                + group.getItemCount(),
                        "maxCount=", maxCount);
            }
        }
    }

    /**
     * Rebuilds the combo's child list from each item's first positive-count goods, reusing the
     * existing list instance when there is one.
     */
    private void syncChildGoods() {
        Logger2.info(TAG, "更新套餐主菜的数据，name=", comboGoods.getName());
        List<IGoods> children = comboGoods.getComboGoodsList();
        if (children == null) {
            children = new ArrayList<>();
            comboGoods.setComboGoodsList(children);
        }
        children.clear();
        Stream.of(groups).flatMap(ComboDialogPresenter::choiceStreamOf).filter(ComboDialogPresenter::hasSelectedGoods)
                .map(ComboItemVo::getFirstGoods).forEach(children::add);
        // 从主菜的创建时间起依次递减设置子菜的创建时间
        final AtomicLong timestamp = new AtomicLong(comboGoods.getCreatedTime());
        Stream.of(children).forEach(child -> assignDecrementingTime(timestamp, child));
        comboGoods.setComboGoodsList(children);
        Logger2.info(TAG, "更新套餐主菜的数据-完成，name=", comboGoods.getName(), "count=",
                CollectionUtils2.size(comboGoods.getComboGoodsList()));
    }

    private static Stream<ComboItemVo> choiceStreamOf(ComboGroupVo group) {
        return Stream.of(group.getComboItems());
    }

    private static void assignDecrementingTime(AtomicLong timestamp, IGoods it) {
        it.setCreatedTime(timestamp.decrementAndGet());
    }

    /**
     * Refreshes each item's stock status for the current combo count, then queries the combo's own
     * stock to set maxSelectable and stockStatusText.
     */
    private void updateStockState() {
        Logger2.info(TAG, "更新菜品的库存状态，用来更新按钮是否可以点击");
        int count = comboGoods.getCount();
        Stream.of(groups).flatMap(ComboDialogPresenter::choiceStreamFor)
                .forEach(item -> updateItemStock(count, item));
        StockResult result = orderStockManager.getStockService().getGoodsStock(comboGoods);
        //更新可选择量
        maxSelectable = GoodsStockUtils.isSuccess(result) ? 99999 : comboGoods.getCount();
        stockStatusText = GoodsStockUtils.buildStockMessage(result, comboGoods.getName());
    }

    private static Stream<ComboItemVo> choiceStreamFor(ComboGroupVo group) {
        return Stream.of(group.getComboItems());
    }

    /**
     * Needed stock is the item's step quantity times the combo count, e.g. step 2 and count 3 need
     * 6.
     */
    private void updateItemStock(int sourceCount, ComboItemVo item) {
        BigDecimal stockNeedCount = new BigDecimal(item.getStepQuantity()
                * (sourceCount));
        //固定或必选菜按单位份量校验库存，否则按最小单位
        BigDecimal minUnit = item.isFixedOrRequired()
                ? BigDecimal.valueOf(item.getUnitAmount())
                : BigDecimal.valueOf(0.001);
        StockCheckParam stockCheckParam = new StockCheckParam(
                KtStockType.COMBO_INNER,
                item.getSkuId(),
                stockNeedCount,
                minUnit);
        StockResult specResult = orderStockManager.getStockService().queryStock(stockCheckParam);
        item.setStockStatus(GoodsStockUtils.toStockStatus(specResult, item.getUnitText()));
    }

    /**
     * Returns null when below the minimum sale count. When stock is short, the count is left
     * unchanged and the largest allowed count is returned: available plus the old count, or the
     * requested count if availability is unknown. Example: old 2, request 5, available 1 returns
     * 3.
     */
    @Override
    public Integer changeCount(int sourceCount) {
        Logger2.info(TAG, "更新菜品主菜数量，count=" + sourceCount);
        int minSoldQuantity = (int) comboSpuWithPrice.data.getMinSaleCount();
        if (sourceCount < minSoldQuantity) {
            Logger2.info(TAG, "更新菜品主菜数量：起售数=" + minSoldQuantity);
            ToastUtils.show("起售数为" + minSoldQuantity);
            return null;
        }
        int oldCount = comboGoods.getCount();
        StockResult comboResult = orderStockManager.getStockService()
                .checkGoodsStock(comboGoods, BigDecimal.valueOf(sourceCount));
        if (!GoodsStockUtils.isSuccess(comboResult)) {
            ToastUtils.show("可售量不足");
            Logger2.info(TAG, "更新菜品主菜数量：可售量不足", comboGoods.getSkuId(), oldCount);
            BigDecimal canSaleQuantityBigDecimal = orderStockManager.getStockService().getGoodsStock(comboGoods)
                    .getRemain();
            if (canSaleQuantityBigDecimal != null) {
                return canSaleQuantityBigDecimal.intValue() + oldCount;
            } else {
                return sourceCount;
            }
        }
        // Only the difference is locked, so a decrease from 5 to 3 locks -2.
        comboGoods.setCount(sourceCount);
        orderStockManager.getStockService().reduceGoodsStock(comboGoods,
                BigDecimal.valueOf(sourceCount - oldCount));
        //修改数量
        recalcPrice();
        return sourceCount;
    }

    /**
     * Drops every lock taken through this session's stock service, covering combo and child locks
     * from opening, count changes and child edits.
     */
    @Override
    public void releaseStock() {
        orderStockManager.getStockService().reset();
    }

    /**
     * Builds fresh VOs on every call and assigns the field only at the end, discarding the
     * previous VOs and their selections. Items with no goods config or that are not sellable are
     * skipped.
     */
    private void loadGroups() {
        ComboSkuConfig combo = comboSpuWithPrice.data;
        if (combo == null) {
            return;
        }
        Logger2.info(TAG, "获取套餐的子菜和分组的列表");
        List<ComboGroupVo> groups = new ArrayList<>();
        for (ComboSkuGroup group : combo.getGroups()) {
            ComboGroupVo groupVo = new ComboGroupVo();
            groupVo.setConfig(group);
            List<ComboItemVo> items = new ArrayList<>();
            groupVo.setComboItems(items);
            for (ComboSkuItem comboSkuItem : group.getItems()) {
                GoodsConfig goodsConfig = DataServiceFacade.getInstance()
                        .getSpuBySkuId(comboSkuItem.getSkuId());
                if (goodsConfig == null) {
                    continue;
                }
                // More than one SKU means the goods has specs, so the item shows its spec name as
                // its unit; otherwise the unit is empty.
                boolean hasSpecs = CollectionUtils2.size(goodsConfig.getSkus()) > 1;
                if (OperateConfigHelper.isGoodsSellable(goodsConfig)) {

                    SkuInfo specifications = DataServiceFacade.getInstance().getSkuInfo(comboSkuItem.getSkuId());
                    ComboItemVo comboItemVo = new ComboItemVo();
                    comboItemVo.setItemConfig(comboSkuItem);
                    comboItemVo.setPreset(GoodsHelper.needsSpecSelection(goodsConfig, false));
                    comboItemVo.setByWeight(goodsConfig.getSpuType() == GoodsSpuType.WEIGH_PRICE);
                    comboItemVo.setStockStatus(GoodsStockUtils.toStockStatus(orderStockManager.getStockService().queryStock(
                            new StockCheckParam(KtStockType.SKU, specifications.getSkuId(), BigDecimal.ONE,
                                    BigDecimal.valueOf(0.001))), comboItemVo.getUnitText()));
                    comboItemVo.setUnit(hasSpecs ? specifications.getSpecName() : "");
                    comboItemVo.setGroup(groupVo);
                    comboItemVo.recalculate();
                    items.add(comboItemVo);
                    Logger2.info(TAG, "初始化套餐VO,name=", goodsConfig.getName());
                }
            }
            //分组内所有子菜停售或配置丢失，该分组不需展示
            if (items.isEmpty()) {
                Logger2.error(TAG, "分组\"", group.getName(), "\"所有子菜已停售或配置丢失，该分组不展示");
                continue;
            }
            groups.add(groupVo);
        }
        this.groups = groups;
    }

    /**
     * Unwraps to the root cause so the toast shows the underlying error; API errors show their
     * error message and others show the exception message.
     */
    protected void handleError(Throwable e) {
        Throwable throwable = e;
        while (throwable.getCause() != null) {
            throwable = throwable.getCause();
        }
        Logger2.error(TAG, "套餐发生错误,", throwable);
        if (throwable instanceof ApiException) {
            ToastUtils.show(((ApiException) throwable).getErrorMsg());
        } else {
            ToastUtils.show(throwable.getMessage());
        }
    }

}
