/*
 * Drives a picker dialog that lists an order's campaign and custom discounts and lets the cashier
 * apply, cancel or configure them. init stores the parameters, subscribes to discount and config
 * events, and renders the list. Every render goes through refreshView, which replaces the held
 * order, orders items by a cached server sort and recomputes the summary. Clicks route by item
 * state and campaign type to a pick, a cancel, a level or goods chooser, or a disabled-reason
 * toast, and every pick waits on a role query. Change flags build up until saveDiscount sends them
 * with the order and reports to the optional listener.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.interfaces.DiscountCallback;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.discount.mobile.CampaignDiscountUtils;
import com.sankuai.ng.business.discount.mobile.CampaignStatisticHelper;
import com.sankuai.ng.business.discount.presenter.BaseCampaignOperatePresenter;
import com.sankuai.ng.business.discount.utils.CustomDiscountPermissions;
import com.sankuai.ng.business.discount.DiscountOperateUtil;
import com.sankuai.ng.business.discount.DiscountTitles;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.business.permission.role.PermissionResult;
import com.sankuai.ng.business.shoppingcart.sdk.bean.CampaignLevelChooseParam;
import com.sankuai.ng.business.shoppingcart.sdk.constants.CampaignErrorCodes;
import com.sankuai.ng.business.shoppingcart.vo.DiscountInfoWrapper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.campaign.CampaignDiscountService;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CustomDiscount;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountSaveReq;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICustom;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.Permission;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsFullSpecialCampaign;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 活动选择的Presenter
 */
public abstract class CampaignPickPresenter2 extends BaseCampaignOperatePresenter<CampaignPickContract.View> implements CampaignPickContract.Presenter {

    static final String LOG_TAG = "CampaignPickPresenter";

    /**
     * Parameters passed to init. Its auto-use ids, show source and original order are read again
     * when saving and when opening a chooser, so it must be set before any click or save.
     */
    protected DiscountChooseParam chooseParam;

    /**
     * Obtained in init and used only by saveDiscount; the config-update path fetches the service
     * again instead of using this field.
     */
    private CampaignDiscountService campaignService;

    /**
     * The order currently shown. refreshView replaces it on every render, and it is the order that
     * is saved and handed to the listener.
     */
    private Order order;

    /**
     * Sticky flag that is only ever OR-ed to true. It is set from onDiscountChanged's goodsChanged
     * argument and from picks whose result has split ordered goods, then sent with the save
     * request and result.
     */
    private boolean campaignChanged;

    /**
     * Sticky flag OR-ed from onDiscountChanged's discountChanged argument; it is sent with the
     * save request and reported in the result.
     */
    private boolean itemChanged;

    /**
     * Optional callback; both dismiss and the save-success path check it for null before use.
     */
    private DiscountCallback listener;

    /**
     * Campaign ids in the order returned by the module service's sort. It stays null until the
     * first non-empty build and is recomputed only when DiscountOperateUtil reports that the
     * discount ids changed.
     */
    private List<Long> sortedCampaignIds;

    /**
     * Checkbox state for the "do not remind" warning; it stays false until the view reports a
     * toggle.
     */
    boolean warningShown = false;

    /**
     * Campaign ids that opened this dialog automatically. When the list is non-empty, the title
     * asks the user to choose among several triggered campaigns, the warning text appears and the
     * summary is marked dirty.
     */
    protected List<Long> autoUseCampaignIds;

    public CampaignPickPresenter2() {
        // Reports the popup impression during construction, before init runs, using the subclass's
        // page name.
        trackPopupShow();
    }

    @Override
    public void init(DiscountChooseParam chooseParam) {
        this.chooseParam = chooseParam;
        this.campaignService = DealOperations.getCampaignService();
        this.autoUseCampaignIds = chooseParam.getAutoUseCampaignIds();

        // The tip and the first render read autoUseCampaignIds, so it is assigned above before
        // these calls. The first render uses the order from the parameters, which becomes the held
        // order.
        subscribeDiscountEvents();
        showCampaignTip(autoUseCampaignIds);
        refreshView(chooseParam.getOrder());
        subscribeConfigUpdate();
    }

    @Override
    public void setListener(DiscountCallback listener) {
        this.listener = listener;
    }

    /**
     * 监听优惠配置更新，刷新优惠列表
     */
    private void subscribeConfigUpdate() {
        // On a campaign config change, recalculates discounts for the held order and feeds the
        // result through the base class's operate observer tagged ACTION_UPDATE. Other config
        // events are ignored, and errors are only logged.
        this.subscribeEvent(ConfigUpdateEvent.class, new io.reactivex.observers.ResourceObserver<Object>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(LOG_TAG, "updateView err");
            }

            @Override
            public void onNext(Object o) {
                handleConfigUpdate((ConfigUpdateEvent) o);
            }

            private void handleConfigUpdate(ConfigUpdateEvent event) {
                if (event == ConfigUpdateEvent.CAMPAIGN) {
                    Logger2.info(LOG_TAG, "优惠配置变化，重新更新");
                    DiscountChangeParam discountChangeParam = new DiscountChangeParam();
                    // The held Order is converted to an OrderTO so that the campaign service can
                    // recalculate it.
                    discountChangeParam.setCalOrder((OrderTO) OrderConverter.getInstance().to(getOrder()));
                    DiscountApplyResult applyResult = new DiscountApplyResult.Builder().setDiscountChangeData(discountChangeParam).build();
                    DealOperations.getCampaignService().updateDiscount(applyResult)
                            .subscribe(CampaignPickPresenter2.this.createOperateObserver(DiscountReqAction.ACTION_UPDATE, "配置变化后，优惠刷新"));
                }
            }
        });
    }

    private void showCampaignTip(List<Long> autoUseCampaignIdSet) {
        // Both title and warning depend on whether the auto-use list is empty. Empty gives the
        // plain title and an empty warning text; otherwise the view gets the multi-trigger title
        // and the reminder text, with the checkbox set from warningShown.
        getView().setTitle(CollectionUtils2.isEmpty((Collection<?>) autoUseCampaignIdSet)
                ? "选择优惠活动" : "本次操作触发了多个活动，请选择");
        getView().setWarning(CollectionUtils2.isEmpty((Collection<?>) autoUseCampaignIdSet) ? "" : "本单不再提醒上述活动"
                , warningShown);
    }

    private void refreshView(Order order) {
        this.order = order;
        // The order is replaced first because buildItem reads getOrder() when it builds titles for
        // custom discounts.
        List<IDiscount> discounts = CampaignDiscountUtils.getDiscounts(this.order);

        final List<DiscountInfoWrapper> items = buildItems(discounts);
        int campaignCount = countCampaigns(discounts);
        final boolean dirty = !CollectionUtils2.isEmpty((Collection<?>) autoUseCampaignIds);

        // The summary gets the number of list items, the number of discounts in USED state and the
        // dirty flag. For example, five items with two applied gives updateSummary(5, 2, dirty).
        getView().updateSummary(items.size(), campaignCount, dirty);
        getView().showItems(items);
    }

    /**
     * Counts every discount in USED state, including custom discounts, not only campaigns.
     */
    private int countCampaigns(List<? extends IDiscount> discounts) {
        return Stream.b(discounts)
                .a(CampaignPickPresenter2::isUsed)
                .i().size();
    }

    protected List<DiscountInfoWrapper> buildItems(List<IDiscount> discounts) {
        List<DiscountInfoWrapper> items = new ArrayList<>();

        if (CollectionUtils2.isEmpty(discounts)) {
            // An empty input returns an immutable empty list, so nothing may be added to the
            // result in that case.
            items = Collections.emptyList();
        } else {
            // The server-side sort is requested only when the set of discount ids differs from the
            // cached one. Otherwise the cached id order is reused for a local sort.
            if (DiscountOperateUtil.isDiscountIdsChanged(sortedCampaignIds, discounts)) {
                IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
                List<IDiscount> sortedDiscounts = service.sortDiscounts(discounts);
                // Only ICampaign entries contribute ids, through CampaignIdMapper.
                sortedCampaignIds = Stream.b(sortedDiscounts)
                        .select(ICampaign.class)
                        .b(CampaignIdMapper.INSTANCE)
                        .i();
            }

            List<IDiscount> sortedDiscounts = Stream.a(discounts)
                    .a(this::compareByCampaignOrder)
                    .i();

            // Computed once for the whole list, so every item makes the same choice about whether
            // to hide its time label.
            boolean hasSameExecutionType = hasSameExecutionType(sortedDiscounts);

            for (IDiscount discount : sortedDiscounts) {
                DiscountInfoWrapper item = buildItem(discount, hasSameExecutionType);
                // Null items are skipped, so an override of buildItem can leave a discount out of
                // the list.
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    // 按服务端排好的活动顺序比较
    private int compareByCampaignOrder(IDiscount o1, IDiscount o2) {
        int i1 = o1 instanceof ICampaign ? sortedCampaignIds.indexOf(((ICampaign) o1).getCampaignId()) : -1;
        int i2 = o2 instanceof ICampaign ? sortedCampaignIds.indexOf(((ICampaign) o2).getCampaignId()) : -1;
        return i1 - i2;
    }

    /**
     * Returns a blank label in snack mode, for a timed-out campaign, or when ignore is true
     * because all campaigns share one execution type. A null execution type is labelled as
     * APPLY_TIME, which gives "按使用时间".
     */
    private String executionTypeLabel(ICampaign campaign, boolean ignore) {
        return DealOperations.getConfigProvider().getConfig().isSnack() ? ""
                : (campaign.getCampaignTimeState() == CampaignTimeState.TIMEOUT || ignore)
                ? ""
                : executionTypeLabel(campaign.getExecutionType() == null ? ExecutionType.APPLY_TIME : ExecutionType.valueOf(campaign.getExecutionType()));
    }

    /**
     * Maps the four listed execution types to labels; any other value yields an empty string.
     */
    private String executionTypeLabel(ExecutionType executionType) {
        String result = "";

        switch (executionType) {
            case ORDER_TIME:
                result = "按下单时间";
                break;
            case APPLY_TIME:
                result = "按使用时间";
                break;
            case CHECK_OUT_TIME:
                result = "按结账时间";
                break;
            case OPEN_TABLE_TIME:
                result = "按开台时间";
                break;
        }

        return result;
    }

    /**
     * Closes the dialog only when all three conditions hold: the order changed, the picker was
     * opened from checkout, and the event is not for another order. Otherwise the dialog stays
     * open and is not refreshed.
     */
    protected void onOrderChanged(CampaignApplyEvent event) {
        if (event.isOrderChanged()
                && isFromCheckout()
                && !isOtherOrderEvent(event)) {
            ToastUtils.show("订单已变更， 请重新选择优惠");
            getView().dismiss();
        }
    }

    protected void subscribeDiscountEvents() {
        this.subscribeEvent(CampaignApplyEvent.class, new io.reactivex.observers.ResourceObserver<CampaignApplyEvent>() {
            @Override
            public void onNext(CampaignApplyEvent event) {
                handleDiscountEvent(event);
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(LOG_TAG, "updateView err");
            }

            @Override
            public void onComplete() {
            }

            private void handleDiscountEvent(CampaignApplyEvent event) {
                // Order changes take priority. An event flagged as orderChanged never reaches the
                // DISCOUNT_CHANGED branch, even when its type is DISCOUNT_CHANGED.
                if (event.isOrderChanged()) {
                    onOrderChanged(event);
                } else if (event.getEventType() == EventTypeEnum.DISCOUNT_CHANGED) {
                    showCampaignTip(autoUseCampaignIds);
                    // Re-renders from the order already held, not from anything carried by the
                    // event.
                    refreshView(order);
                }
            }
        });
    }

    @Override
    public void onItemClick(final DiscountInfoWrapper item) {
        if (item != null) {
            if (item.getCampaign() != null) {
                CampaignStatisticHelper.reportClick(item.getCampaign().getCampaignType());
            }
            final ICampaign campaign = item.getCampaign();

            // A used campaign that has timed out can only be cancelled, after confirmation;
            // declining leaves it applied. Every other item goes to the state dispatch.
            if (campaign != null
                    && campaign.getCampaignTimeState() == CampaignTimeState.TIMEOUT
                    && campaign.getState() == DiscountUseStateEnum.USED) {
                getView().showConfirmDialog("该活动已超时，是否取消？", "取消", "撤销活动")
                        .subscribe(new Consumer<CheckResult>() {
                            @Override
                            public void accept(CheckResult checkResult) throws Exception {
                                if (checkResult.isConfirm()) {
                                    cancelCampaign(campaign);
                                }
                            }
                        });
            } else {
                dispatchByState(item);
            }
        }
    }

    private void dispatchByState(DiscountInfoWrapper item) {
        IDiscount discount = item.getDiscount();

        // A null discount is ignored. Only the three listed states act, and any other state does
        // nothing.
        if (discount != null) {
            switch (discount.getState()) {
                case USED:
                    onUsedItemClick(item);
                    break;
                case UNUSED:
                    onUnusedItemClick(item);
                    break;
                case UNAVAILABLE:
                    showDisabledReason(item);
                    break;
            }
        }
    }

    /**
     * Campaign disable reasons are joined with no separator, so ["A", "B"] shows "AB". Custom
     * discounts and campaigns without reasons get the fixed mutual-exclusion message.
     */
    protected void showDisabledReason(DiscountInfoWrapper item) {
        IDiscount discount = item.getDiscount();

        List<String> reasons = Collections.emptyList();
        if (discount instanceof ICampaign) {
            ICampaign discountCampaign = (ICampaign) discount;
            reasons = discountCampaign.getDisableReason();
        }

        StringBuilder reason = new StringBuilder();
        if (!CollectionUtils2.isEmpty((Collection<?>) reasons)) {
            for (String r : reasons) {
                reason.append(r);
            }
        } else {
            reason.append("与已选择的优惠活动互斥，不可叠加使用");
        }

        getView().showToast(reason.toString());
    }

    private void trackPopupShow() {
        AnalysisClient.getInstance()
                .getPageTracker()
                .report("促销弹窗", getPageName());
    }

    @Override
    public void dismiss() {
        // The view closes before the listener is told. The save-success path also closes the view,
        // but it calls onResult instead of onDismiss.
        getView().dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onWarningStateChanged(boolean ischecked) {
        // Records the checkbox state, appends every auto-use campaign id to the order's invalid
        // auto-apply list, and saves at once, so a successful save after a toggle also closes the
        // dialog.
        warningShown = ischecked;
        Logger2.info(LOG_TAG, "onWarningStateChange", ischecked);
        order.getBase().appendInvalidAutoApplyCampaign(chooseParam.getAutoUseCampaignIds());
        saveDiscount();
    }

    @Override
    public boolean isWarningShown() {
        return warningShown;
    }

    /**
     * Campaign items get a time label and the campaign's show title. Custom items get their type
     * title and a description built from the held order. Any other discount gets a bare wrapper.
     * The boolean passed in means the time label is suppressed.
     */
    protected DiscountInfoWrapper buildItem(IDiscount discount, boolean hasSameExecutionType) {
        DiscountInfoWrapper item = new DiscountInfoWrapper(discount);

        if (discount instanceof ICampaign) {
            ICampaign campaign = (ICampaign) discount;
            item.setTimeLabel(executionTypeLabel(campaign, hasSameExecutionType));
            item.setTitle(campaign.getCampaignShowTitle());
        } else if (discount instanceof ICustom) {
            ICustom custom = (ICustom) discount;
            item.setTitle(custom.getCustomType().getTitle());
            item.setDescription(DiscountTitles.getDiscountTitle(getOrder(), discount));
        }

        return item;
    }

    /**
     * Returns true when the list is empty, holds no campaigns, or every campaign shares the first
     * campaign's execution type; custom discounts are ignored. Types are compared with ==, so two
     * null types match. For example, [ORDER_TIME, ORDER_TIME] gives true and hides the labels,
     * while [ORDER_TIME, APPLY_TIME] gives false.
     */
    private boolean hasSameExecutionType(List<IDiscount> discounts) {
        if (!CollectionUtils2.isEmpty((Collection<?>) discounts)) {
            List<IDiscount> validCampaigns = Stream.b(discounts)
                    .a(CampaignPickPresenter2::isCampaign).i();
            if (!CollectionUtils2.isEmpty((Collection<?>) validCampaigns)) {
                ICampaign firstCampaign = (ICampaign) validCampaigns.get(0);
                ExecutionType first = firstCampaign.getExecutionType() == null ? null : ExecutionType.valueOf(firstCampaign.getExecutionType());
                return Stream.b(validCampaigns).g(discount -> matchesExecutionType(first, discount));
            }
        }
        return true;
    }

    @Override
    protected Observable<DiscountApplyResult> applyOperate(Observable<DiscountApplyResult> applyRx
            , DiscountReqAction action
            , final ICampaign campaign) {
        Observable<DiscountApplyResult> applyResult = applyRx;
        // Only ACTION_PICK results pass through applyResult to update campaignChanged. Other
        // actions return the stream unchanged, and the flag is updated per emission once the
        // stream is subscribed.
        if (action == DiscountReqAction.ACTION_PICK) {
            applyResult = applyRx.flatMap(new Function<DiscountApplyResult, ObservableSource<DiscountApplyResult>>() {
                @Override
                public ObservableSource<DiscountApplyResult> apply(@NonNull DiscountApplyResult discountApplyResult) throws Exception {
                    return applyResult(campaign, discountApplyResult);
                }
            });
        }

        return applyResult;
    }

    private Observable<DiscountApplyResult> applyResult(final ICampaign campaign
            , DiscountApplyResult discountApplyResult) {
        // OR-ing keeps an earlier change recorded even if this pick reports none.
        campaignChanged |= hasSplitOrderedGoods(discountApplyResult);

        return Observable.just(discountApplyResult);
    }

    @Override
    protected Order getOrder() {
        return order;
    }

    @Override
    protected DiscountShowFrom getShowFrom() {
        return chooseParam.getFromWhere();
    }

    /**
     * 保存优惠
     */
    @Override
    public void saveDiscount() {
        // The place-state decision uses the order from the original choose parameters, while the
        // request carries the current held order.
        boolean isNeedSetPlaceState = DiscountOperateUtil.isNeedSetPlaceState(chooseParam.getFromWhere(), chooseParam.getOrder());
        DiscountSaveReq discountSaveReq = new DiscountSaveReq(order, isNeedSetPlaceState, campaignChanged, itemChanged);
        // The loading indicator is shown before subscribing, and every callback below hides it.
        getView().showLoading();
        // Observing on the main thread lets the view and toast calls in the callbacks run on the
        // UI thread. The disposable is handed to the presenter so it can be disposed with it.
        campaignService.saveDiscount(discountSaveReq)
                .subscribeOn(Schedulers.io())
                .observeOn(com.sankuai.ng.commonutils.ab.mainThread())
                .subscribe(new ApiObserver<CampaignApplyEvent>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        CampaignPickPresenter2.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull CampaignApplyEvent event) {
                        handleSaveSuccess(event);
                    }

                    // On success the dialog closes and the listener receives the held order and
                    // both change flags.
                    public void handleSaveSuccess(@NonNull CampaignApplyEvent event) {
                        getView().hideLoading();
                        getView().dismiss();
                        Logger2.info(LOG_TAG, " 保存优惠成功");

                        if (listener != null) {
                            listener.onResult(new DiscountApplyResult.Builder()
                                    .setDiscountResult(order, campaignChanged, itemChanged)
                                    .build());
                        }
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                        Logger2.error(LOG_TAG, " 保存优惠失败", apiException);
                        getView().hideLoading();
                        if (apiException.isHandle()) {
                            getView().dismiss();
                            ToastUtils.show(apiException.getErrorMsg() + ",请重新选择优惠");
                        } else if (CampaignErrorCodes.isGoodsCountNotEnough(apiException.getErrorCode())) {
                            ToastUtils.show("优惠商品数量剩余数量不足,请重新选择优惠");
                        } else {
                            ToastUtils.show(apiException.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDiscountChanged(Order order, boolean goodsChanged, boolean discountChanged) {
        // goodsChanged feeds campaignChanged and discountChanged feeds itemChanged. Both are
        // OR-ed, so a later false never clears them, and the list then re-renders from the given
        // order.
        campaignChanged |= goodsChanged;
        itemChanged |= discountChanged;
        refreshView(order);
    }

    protected void selectSecondLevel(final ICampaign campaign) {
        // Runs the role query for the campaign and, on success, opens the level or goods chooser.
        // A failure logs the throwable and shows its message as a toast.
        CustomDiscountPermissions.queryCampaignRole(getOrder(), campaign)
                .map(RoleCheckMapper.INSTANCE)
                .subscribe(result -> showCampaignParamDialog(campaign, result),
                        CampaignPickPresenter2::logPermissionError);
    }

    private static boolean isUsed(IDiscount d) {
        return d.getState() == DiscountUseStateEnum.USED;
    }

    private static boolean isCampaign(IDiscount d) {
        return d instanceof ICampaign;
    }

    private static boolean matchesExecutionType(final ExecutionType firstExecutionType, IDiscount d) {
        ICampaign campaign = (ICampaign) d;
        return (campaign.getExecutionType() == null ? null : ExecutionType.valueOf(campaign.getExecutionType())) == firstExecutionType;
    }

    private void showCampaignParamDialog(ICampaign campaign, PermissionResult result) throws Exception {
        // Goods-full-special campaigns open the level chooser, and every other type opens the
        // goods chooser. Both carry the order, the campaign, the show source and whether this
        // dialog was triggered automatically.
        if (campaign.getCampaignType() == CampaignType.GOODS_FULL_SPECIAL) {
            CampaignLevelChooseParam campaignLevelChooseParam =
                    new CampaignLevelChooseParam.Builder()
                            .setFrom(chooseParam.getFromWhere().getCode())
                            .setAutoApply(!CollectionUtils2.isEmpty((Collection<?>) chooseParam.getAutoUseCampaignIds()))
                            .setOrder(getOrder())
                            .setCampaign(campaign)
                            .build();
            getView().showLevelChooser(campaignLevelChooseParam);
        } else {
            DiscountGoodsChooseParam goodsChooseParam = new DiscountGoodsChooseParam(getOrder(), campaign, chooseParam.getFromWhere(), !CollectionUtils2.isEmpty((Collection<?>) chooseParam.getAutoUseCampaignIds()));
            getView().showGoodsChooser(goodsChooseParam);
        }
    }

    private static void logPermissionError(Throwable throwable) throws Exception {
        Logger2.error(LOG_TAG, "role permission check failed", throwable);
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * 已选择优惠列表项点击处理
     */
    protected void onUsedItemClick(DiscountInfoWrapper item) {
        IDiscount discount = item.getDiscount();

        // Custom-mode discounts take the permission-gated cancel path, whatever else they are. The
        // listed order and goods discount types are cancelled at once.
        if (discount.getDiscountMode() == DiscountMode.CUSTOM) {
            handleCustomDiscount(item);
        } else if (discount instanceof ICampaign) {
            final ICampaign campaign = (ICampaign) discount;

            switch (campaign.getCampaignType()) {
                case ORDER_MULTI_DISCOUNT:
                case ORDER_FULL_DISCOUNT:
                case ORDER_FULL_REDUCE:
                case ORDER_DISCOUNT:
                case GOODS_SPECIAL_PRICE:
                case GOODS_DISCOUNT:
                    cancelCampaign(campaign);
                    break;

                case GOODS_FULL_SPECIAL:
                    handleGoodsFullSpecial(campaign);
                    break;

                default:
                    // Campaigns that need a second level reopen their chooser to change settings
                    // instead of being cancelled.
                    if (campaign.shouldSelectInSecondLevel()) {
                        selectSecondLevel(campaign);
                    } else {
                        cancelCampaign(campaign);
                    }
                    break;
            }
        }
    }

    private void handleGoodsFullSpecial(ICampaign campaign) {
        // The cast runs before any branch, so the wrapped campaign must be a
        // GoodsFullSpecialCampaign even when the click only cancels or opens the chooser.
        GoodsFullSpecialCampaign goodsFullSpecialCampaign = (GoodsFullSpecialCampaign) campaign.getCampaign();
        if (campaign.shouldSelectInSecondLevel()) {
            selectSecondLevel(campaign);
        } else {
            if (campaign.getState() == DiscountUseStateEnum.USED) {
                cancelCampaign(campaign);
            } else {
                // Without a second level, picks one level whose threshold goods count is the first
                // element rule's threshold, so the rule list must not be empty.
                pickCampaign(campaign, Collections.singletonList(new CampaignUseLevel.Builder()
                        .setThresholdGoodsCount(((GoodsFullSpecialCampaign.GoodsFullSpecialElementRule) (goodsFullSpecialCampaign.getElementRuleList()).get(0)).getThreshold()).build()
                ));
            }
        }
    }

    private void handleNthCampaign(ICampaign campaign) {
        // A null campaign is ignored. Nth campaigns without a second level are picked with no
        // levels and selectedOnGoodPicker set to true; the rest open the chooser.
        if (campaign != null) {
            if (!campaign.shouldSelectInSecondLevel()) {
                pickCampaign(campaign, null, true);
            } else {
                selectSecondLevel(campaign);
            }
        }
    }

    /**
     * 未选择的优惠列表项点击处理
     */
    protected void onUnusedItemClick(final DiscountInfoWrapper item) {
        IDiscount discount = item.getDiscount();

        // Only campaigns react, so a click on an unused custom discount does nothing.
        if (discount instanceof ICampaign) {
            final ICampaign campaign = (ICampaign) discount;

            switch (campaign.getCampaignType()) {
                case GOODS_FULL_SPECIAL:
                    handleGoodsFullSpecial(campaign);
                    break;
                case ORDER_MULTI_DISCOUNT:
                case ORDER_FULL_DISCOUNT:
                case ORDER_FULL_REDUCE:
                case GOODS_BUY_SINGLE_FREE:
                case ORDER_DISCOUNT:
                case GOODS_SPECIAL_PRICE:
                case GOODS_DISCOUNT:
                    // These types are picked directly with no levels.
                    pickCampaign(campaign, (List<CampaignUseLevel>) null);
                    break;

                case GOODS_NTH_DISCOUNT:
                case GOODS_NTH_REDUCE:
                case GOODS_NTH_SPECIAL:
                    handleNthCampaign(campaign);
                    break;

                default:
                    // Any other type goes through the role query and then a chooser.
                    selectSecondLevel(campaign);
                    break;
            }
        }
    }

    private void handleCustomDiscount(DiscountInfoWrapper item) {
        final CustomDiscount customDiscount = item.getCustomDiscount();

        // A null custom discount is ignored. A denied permission does nothing, and a failed
        // request is only logged. Cancelling needs both the permission and a confirmation.
        if (customDiscount != null) {
            Permission permission = getCustomPermission(customDiscount.getCustomType());
            PermissionChecker2.of(permission)
                    .request()
                    .observeOn(com.sankuai.ng.commonutils.ab.mainThread())
                    .subscribe(new Consumer<AuthResult>() {
                               @Override
                               public void accept(AuthResult authResult) throws Exception {
                                   if (authResult.isGranted()) {
                                       Logger2.error(LOG_TAG, "获取权限成功");

                                       String prompt;
                                       if (customDiscount.getCustomType() == CustomType.GOODS_PRESENT) {
                                           // The present prompt names the first goods number in
                                           // the detail's list, so that list must not be empty for
                                           // present discounts.
                                           String goodsNo = customDiscount.getCustomDetail().getDiscountGoodsNoList().get(0);
                                           prompt = String.format("将撤销赠菜 %s？", DiscountTitles.getGoodsDisplayName(getOrder(), goodsNo));
                                       } else {
                                           prompt = String.format("取消后如果要再次参与%s,请到收银机操作", customDiscount.getCustomDetail().getDiscountName());
                                       }
                                       getView().showConfirmDialog(prompt, "取消", "撤销活动")
                                               .subscribe(new Consumer<CheckResult>() {
                                                   @Override
                                                   public void accept(CheckResult checkResult) throws Exception {
                                                       if (checkResult.isConfirm()) {
                                                           cancelCustomDiscount(customDiscount);
                                                       }
                                                   }
                                               });
                                   }
                               }
                           }

                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger2.error(LOG_TAG, "获取权限失败", throwable);
                                }
                            });
        }
    }

    /**
     * 根据自定义优惠类型获取对应权限
     */
    private Permission getCustomPermission(CustomType customType) {
        // Present discounts need LARGESS; every other custom type is checked against
        // DISH_DISCOUNT_TOP_LIMIT.
        return customType == CustomType.GOODS_PRESENT ? Permissions.Menu.LARGESS : Permissions.Business.DISH_DISCOUNT_TOP_LIMIT;
    }

    @Override
    protected void onOperateSuccess(DiscountReqAction action, Order placeOrder) {
        // A successful operation replaces the held order with placeOrder and re-renders the list.
        refreshView(placeOrder);
    }

    @Override
    protected void pickCampaign(ICampaign campaign, List<CampaignUseLevel> campaignUseLevelList) {
        // The two-argument form always passes selectedOnGoodPicker as false.
        this.pickCampaign(campaign, campaignUseLevelList, false);
    }

    @Override
    protected void pickCampaign(final ICampaign campaign
            , final List<CampaignUseLevel> campaignUseLevelList
            , final boolean selectedOnGoodPicker) {
        // Every pick waits for the role query before the base class applies it, including picks
        // from this class's handlers, because they call this overridable method. A failing query
        // shows a toast and applies nothing.
        CustomDiscountPermissions.queryCampaignRole(getOrder(), campaign)
                .map(RoleCheckMapper.INSTANCE)
                .subscribe(result -> selectInternal(campaign, campaignUseLevelList, selectedOnGoodPicker, result),
                        CampaignPickPresenter2::logRoleCheckError);
    }

    private void selectInternal(final ICampaign campaign
            , final List<CampaignUseLevel> campaignUseLevelList
            , boolean selectedOnGoodPicker
            , PermissionResult permissionResult) throws Exception {
        // Calling super avoids re-entering this override and running the role query a second time.
        super.pickCampaign(campaign, campaignUseLevelList, selectedOnGoodPicker);
    }

    /**
     * Logs and toasts the same way as logPermissionError, for the pick path.
     */
    private static void logRoleCheckError(Throwable throwable) throws Exception {
        Logger2.error(LOG_TAG, "role permission check failed", throwable);
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Called from this class's constructor through trackPopupShow, so an implementation runs
     * before the subclass's own fields are set and should not depend on them.
     */
    protected abstract String getPageName();
}
