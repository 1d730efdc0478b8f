/*
 * Pad implementation of the discount module service on top of DiscountBaseModuleService. It builds
 * the discount tip for an order (the summed custom and campaign discount amounts plus the usable
 * campaigns grouped by state), and opens CampaignGoodsSelectDialog in three ways: saving on apply,
 * emitting an Rx result, or forwarding to a caller's callback. It narrows campaign ids, normal
 * campaigns and per-SKU campaign maps through predicate and mapper singletons, with the static
 * helpers here serving as the tests and mappings those singletons can call. Campaign ids from the
 * base class pass through CampaignIdHelper, and auto-use events carry only the first selected id.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.business.discount.DiscountOperateUtil;
import com.sankuai.ng.business.discount.common.bean.CampaignGoodsRetreatParams;
import com.sankuai.ng.business.discount.common.bean.CustomDiscountParam;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseResult;
import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.bean.DiscountTipResult;
import com.sankuai.ng.business.discount.common.interfaces.CampaignChooseCallback;
import com.sankuai.ng.business.discount.common.interfaces.GoodsChooseCallback;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.discount.DiscountBaseModuleService;
import com.sankuai.ng.business.discount.mobile.pad.ui.CampaignGoodsSelectDialog;
import com.sankuai.ng.business.discount.mobile.presenter.CampaignIdHelper;
import com.sankuai.ng.business.discount.utils.CustomDiscountPermissions;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.common.events.CampaignAutoUseEvent;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignMatcherFactory;
import com.sankuai.ng.deal.data.sdk.bean.campain.Campaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountSaveReq;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Pad 参与营销规则服务
 */
@ServiceInterface(interfaceClass = IDiscountModuleService.class, key = "IDiscountModuleService")
public class DiscountModuleServiceImpl extends DiscountBaseModuleService {

    @Override
    protected List<Long> toCampaignIds(ICampaign input) {
        List<Long> ids = super.toCampaignIds(input);
        // The ids the base class derives are handed to CampaignIdHelper.adjustCampaignIds, and its
        // adjusted list is what callers of toCampaignIds receive.
        return CampaignIdHelper.adjustCampaignIds(ids);
    }

    @Override
    public DiscountTipResult getDiscountTip(Order order) {
        // A null order gets this result back with only its default field values.
        DiscountTipResult discountTipResult = new DiscountTipResult();
        if (order != null) {
            // 设置已优惠的金额
            long sum = Stream.ofNullable(order.getDiscounts()).filter(CustomOrCampaignDiscountPredicate.INSTANCE).mapToLong
                    (DiscountAmountFunction.INSTANCE)
                    .sum();
            discountTipResult.setDiscountAmount(sum);

            // 获取当前活动
            List<ICampaign> campaigns = Stream.ofNullable(order.getCampaignList()).filter(CampaignScopePredicate.INSTANCE).filter
                    (CampaignTypePredicate.INSTANCE).filter(CampaignUsablePredicate.INSTANCE).toList();
            if (!CollectionUtils2.isEmpty(campaigns)) {
                // Builds a map from each campaign's getState to its campaigns; the containsKey
                // checks below treat a state that is absent from the map as an empty list.
                Map<DiscountUseStateEnum, List<ICampaign>> listMap = (Map<DiscountUseStateEnum, List<ICampaign>>) (Map)
                        Stream.ofNullable(campaigns).groupBy(new Function<ICampaign, DiscountUseStateEnum>() {
                    @Override
                    public DiscountUseStateEnum apply(ICampaign value) {
                        return value.getState();
                    }
                }).collect(Collectors.toMap(EntryKeyFunction.INSTANCE, EntryValueFunction.INSTANCE));
                List<ICampaign> useList = listMap.containsKey(DiscountUseStateEnum.USED) ? listMap.get
                        (DiscountUseStateEnum.USED) : new ArrayList<>();
                List<ICampaign> unUseList = listMap.containsKey(DiscountUseStateEnum.UNUSED) ? listMap.get(
                        DiscountUseStateEnum.UNUSED) : new ArrayList<>();

                // Only USED and UNUSED campaigns are counted, so campaigns in any other state are
                // ignored; for example, 1 used and 2 unused give 3, which allows picking and shows
                // the gift tip.
                int size = useList.size() + unUseList.size();
                boolean canPickOrModify = size > 0;
                // The tip text appears exactly when canPickOrModify is true, because size >= 1 and
                // size > 0 agree for an int.
                String tips = size >= 1 ? "已满足赠品活动条件，可选择赠品" : "";
                // Stays 0 when no campaign is in the USED state.
                int usedDiscountCount = 0;
                if (listMap.containsKey(DiscountUseStateEnum.USED)) {
                    usedDiscountCount = listMap.get(DiscountUseStateEnum.USED).size();
                }

                discountTipResult.setCanPickOrModify(canPickOrModify);
                // The tip lists every filtered campaign, whatever its state, in a new ArrayList.
                discountTipResult.setDiscountList(new ArrayList<ICampaign>(campaigns));
                discountTipResult.setTips(tips);
                discountTipResult.setUsedDiscountCount(usedDiscountCount);
            }

        }
        return discountTipResult;
    }

    /**
     * Enum reference comparisons: true for CUSTOM or CAMPAIGN only.
     */
    static boolean isCustomOrCampaignDiscount(OrderDiscount input) {
        return input.getDiscountMode() == DiscountMode.CUSTOM || input.getDiscountMode() == DiscountMode.CAMPAIGN;
    }

    static long getDiscountAmount(OrderDiscount input) {
        return input.getDiscountAmount();
    }


    /**
     * True only for auto-effected campaigns that DiscountOperateUtil also classes as goods
     * campaigns.
     */
    static boolean isAutoEffectedGoodsCampaign(ICampaign input) {
        return input.getCampaign().getAutoEffected() && DiscountOperateUtil.isGoodsCampaign(input);
    }

    static boolean hasRoleLimit(ICampaign input) {
        // Negation of isRoleLimited, so a role-limited campaign gives false.
        return !CustomDiscountPermissions.isRoleLimited(input.getRoleLimit());
    }

    static boolean isSecondLevelCampaign(ICampaign input) {
        return DiscountOperateUtil.isSecondLevelCampaign(input);
    }

    @Override
    public void chooseDiscount(final DiscountChooseParam dialogParam) {
        // Only a FragmentActivity on top can host the dialog; with any other top activity nothing
        // is shown and nothing is saved.
        Activity curActivity = ActivityUtils.getTopActivity();
        if (curActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) curActivity;
            // A dialog already showing under the class-name tag is dismissed first, so a second
            // selection dialog is not stacked over it.
            CampaignGoodsSelectDialog dialog = (CampaignGoodsSelectDialog) activity.getSupportFragmentManager()
                    .findFragmentByTag(CampaignGoodsSelectDialog.class.getSimpleName());

            if (dialog != null && dialog.isShowing2()) {
                dialog.dismiss();
            }
            Logger2.debug("MobileDiscountBaseServiceImpl", "showDiscountChooseDialogFragment");
            // Cancel and retreat do nothing here; only apply acts, by saving the discount.
            dialog = CampaignGoodsSelectDialog.newInstance(dialogParam, new CampaignChooseCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetreat(CampaignGoodsRetreatParams params) {

                }

                @Override
                public void onApply(DiscountApplyResult result) {
                    // Whether to set the place state depends on where the dialog was opened from
                    // and on the original order in dialogParam, not on the after-order.
                    DiscountSaveReq req = new DiscountSaveReq(
                            result.getAfterOrder(),
                            DiscountOperateUtil.isNeedSetPlaceState(dialogParam.getFromWhere(), dialogParam.getOrder()),
                            result.isHasSplitOrderedGoods(),
                            result.isGoodsCountChange());
                    DiscountModuleServiceImpl.this.saveDiscount(req);
                }
            });
            dialog.show(activity.getSupportFragmentManager(), CampaignGoodsSelectDialog.class.getSimpleName());
        }
    }

    @Override
    public Observable<DiscountChooseResult> chooseDiscountAsync(final DiscountChooseParam param) {
        Activity curActivity = ActivityUtils.getTopActivity();
        // Starts as Observable.empty(), so when no FragmentActivity is on top the caller gets a
        // stream that completes at once without an item.
        Observable<DiscountChooseResult> result = Observable.empty();
        if (curActivity instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) curActivity;
            Logger2.debug("MobileDiscountBaseServiceImpl", "showDiscountChooseDialog");
            // The dialog is created and shown only when the Observable is subscribed, and a new
            // one is shown on each subscription.
            result = Observable.create(new ObservableOnSubscribe<DiscountChooseResult>() {
                @Override
                public void subscribe(ObservableEmitter<DiscountChooseResult> emitter) throws Exception {
                    CampaignGoodsSelectDialog dialog = CampaignGoodsSelectDialog.newInstance(param,
                            new CampaignChooseCallback() {
                                @Override
                                public void onCancel() {
                                    // Cancel completes the stream without emitting an item.
                                    emitter.onComplete();
                                }

                                @Override
                                public void onApply(DiscountApplyResult result) {
                                    DiscountChooseResult changeResult = new DiscountChooseResult.Builder()
                                            .setAfterOrder(result.getAfterOrder())
                                            .setChanged(true)
                                            .setGoodsCountChange(result.isGoodsCountChange())
                                            .setHasSplitGoods(result.isHasSplitOrderedGoods())
                                            .build();
                                    // Apply emits one result marked changed; the stream is not
                                    // completed here, and onRetreat emits nothing.
                                    emitter.onNext(changeResult);
                                }

                                @Override
                                public void onRetreat(CampaignGoodsRetreatParams params) {
                                }
                            });
                    // Unlike chooseDiscount, no existing dialog is dismissed first, and the
                    // fixed tag differs from the class simple name, so the findFragmentByTag
                    // look-ups elsewhere in this class do not find this dialog.
                    dialog.show(activity.getSupportFragmentManager(), "CampaignSelectDialog");
                }
            });
        }
        return result;
    }

    @Override
    protected void selectGoodsForCampaign(Order input, ICampaign campaign) {
        // Opens the save-on-apply dialog from the pick-goods flow, limited to the one campaign
        // passed in.
        DiscountChooseParam param = new DiscountChooseParam(input, DiscountShowFrom.FROM_PICK_GOODS,
                Collections.singletonList(campaign.getCampaignId()));
        chooseDiscount(param);
    }

    @Override
    public void chooseDiscountGoods(@NonNull DiscountGoodsChooseParam param) {
        // Same path as selectGoodsForCampaign, with the order and the campaign taken from the
        // goods-choose parameter.
        DiscountChooseParam discountChooseParam = new DiscountChooseParam(
                param.getOrder(), DiscountShowFrom.FROM_PICK_GOODS,
                Collections.singletonList(param.getCampaign().getCampaignId()));
        chooseDiscount(discountChooseParam);
    }

    @Override
    protected List<Long> filterCampaignIds(final Order input, List<Long> activitySlcts) {
        // Each selected id goes through OrderCampaignFunction built with the order, then
        // CampaignCheckPredicate and CampaignFlagPredicate, then ICampaignMapper; the list
        // collected at the end is returned.
        return Stream.ofNullable(activitySlcts).map(new OrderCampaignFunction(input)).filter(CampaignCheckPredicate.INSTANCE).filter
                (CampaignFlagPredicate.INSTANCE).map(ICampaignMapper.INSTANCE).toList();
    }

    @Override
    public void applyCustomDiscount(CustomDiscountParam param) {
    }


    static ICampaign findCampaignById(Order input, Long campaignId) {
        List<ICampaign> campaigns = input.getCampaignList();
        if (!CollectionUtils2.isEmpty(campaigns)) {
            for (ICampaign campaign : campaigns) {
                if (campaign.getCampaignId() == campaignId) {
                    return campaign;
                }
            }
        }

        return null;
    }

    static boolean isNotNullCampaign(ICampaign input) {
        return input != null;
    }

    static boolean isCampaignRoleLimited(ICampaign input) {
        return !CustomDiscountPermissions.isRoleLimited(input.getRoleLimit());
    }

    static Long getCampaignId2(ICampaign input) {
        // Returns the campaign id as a boxed Long.
        return input.getCampaignId();
    }

    @Override
    protected void selectCampaignFromList(Order input, List<Long> ids) {
        // An event goes out when at least one id is selected, and it carries just the first:
        // ids [7, 9] post an event for [7], ids [7] post [7], while an empty list posts nothing.
        if (ids.size() > 0) {
            List<Long> newIds = Collections.singletonList(ids.get(0));
            CampaignAutoUseEvent event = new CampaignAutoUseEvent(newIds);
            postEvent(event);
        }
    }

    @Override
    public List<ICampaign> getOrderCampaigns(Order order) {
        // Matches the order against campaigns in the NORMAL time state, using the current time
        // from TimeManager rather than the device clock.
        List<AbstractCampaign> campaigns = CampaignMatcherFactory.create(CampaignTimeState.NORMAL)
                .match(order, new Date(TimeManager.getInstance()
                        .currentTimeMillis()));
        // Each matched AbstractCampaign goes through AbstractCampaignMapper, then must pass the
        // match and active predicates; the survivors are returned in a new ArrayList.
        List<ICampaign> criteria = (List) Stream.ofNullable(campaigns).map(AbstractCampaignMapper.INSTANCE).filter
                (CampaignMatchPredicate.INSTANCE).filter
                (CampaignActivePredicate.INSTANCE).toList();
        return new ArrayList<>(criteria);
    }

    static Campaign toCampaign(AbstractCampaign input) {
        // Only the campaign rule is set on the builder.
        return new Campaign.Builder().setCampaignRule(input).build();
    }

    static boolean isAutoEffectedPosCampaign(Campaign input) {
        // Requires both POS channel support and auto-effect.
        return input.isCampaignSupportPosChannel() && input.getCampaign().getAutoEffected();
    }

    static boolean hasRoleLimitOfCampaign(Campaign input) {
        return !CustomDiscountPermissions.isRoleLimited(input.getRoleLimit());
    }

    @Override
    public CampaignsForSkuCollection getCampaignsForSku(long skuId) {
        // A null from the base is returned as is; otherwise a new collection is filled from the
        // entries of the base's combo and SKU maps and returned in its place.
        CampaignsForSkuCollection skuCollection = super.getCampaignsForSku(skuId);

        if (skuCollection != null) {
            final CampaignsForSkuCollection result = new CampaignsForSkuCollection();

            Stream.ofNullable(skuCollection.getComboIdToCampaignMap()).forEach(new SkuCampaignEntryConsumer(result));
            Stream.ofNullable(skuCollection.getSkuIdToCampaignMap()).forEach(new SkuCampaignEntryCollector(result));

            return result;
        }
        return skuCollection;
    }

    static void putComboCampaigns(CampaignsForSkuCollection result,
                                  Map.Entry entry) {
        // Keeps the combo's campaigns that pass the auto-effect and validity predicates and stores
        // the resulting list under the same key in the result's combo map.
        List campaigns = Stream.ofNullable((Iterable) entry.getValue())
                .filter(AutoEffectedCampaignPredicate.INSTANCE)
                .filter(CampaignValidPredicate.INSTANCE)
                .toList();
        ((Map) result.getComboIdToCampaignMap()).put(entry.getKey(), campaigns);
    }

    static boolean hasRoleLimitOfAbstract(AbstractCampaign input) {
        return !CustomDiscountPermissions.isRoleLimited(input.getRoleLimit());
    }

    static void putSkuCampaigns(CampaignsForSkuCollection result,
                                Map.Entry entry) {
        // Same as putComboCampaigns, but the second test is EffectiveCampaignPredicate and the
        // list goes into the result's SKU map.
        List campaigns = Stream.ofNullable((Iterable) entry.getValue()).filter(AutoEffectedCampaignPredicate.INSTANCE).filter(EffectiveCampaignPredicate.INSTANCE).toList();
        ((Map) result.getSkuIdToCampaignMap()).put(entry.getKey(), campaigns);
    }

    static boolean hasRoleLimitOfSkuCampaign(AbstractCampaign input) {
        return !CustomDiscountPermissions.isRoleLimited(input.getRoleLimit());
    }

    @Override
    public void chooseDiscountGoodsWithCallback(DiscountGoodsChooseParam param, GoodsChooseCallback callback) {
        // The dialog is opened from checkout for the single campaign in param.
        DiscountChooseParam discountChooseParam = new DiscountChooseParam(param.getOrder(),
                DiscountShowFrom.FROM_CHECKOUT,
                Collections.singletonList(param.getCampaign().getCampaignId()));
        Activity curActivity = ActivityUtils.getTopActivity();
        if (curActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) curActivity;
            // As in chooseDiscount, a selection dialog already showing under the class-name tag
            // is dismissed before the new one opens.
            CampaignGoodsSelectDialog dialog = (CampaignGoodsSelectDialog) activity.getSupportFragmentManager()
                    .findFragmentByTag(CampaignGoodsSelectDialog.class.getSimpleName());

            if (dialog != null && dialog.isShowing2()) {
                dialog.dismiss();
            }
            Logger2.debug("MobileDiscountBaseServiceImpl", "showDiscountChooseDialogFragment");
            // Only apply is forwarded, and only when callback is non-null; nothing is saved here,
            // unlike chooseDiscount.
            dialog = CampaignGoodsSelectDialog.newInstance(discountChooseParam, new CampaignChooseCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onApply(DiscountApplyResult result) {
                    if (callback != null) {
                        callback.onChooseGoods(result);
                    }
                }

                @Override
                public void onRetreat(CampaignGoodsRetreatParams params) {

                }
            });
            dialog.show(activity.getSupportFragmentManager(), CampaignGoodsSelectDialog.class.getSimpleName());
        }
    }
}
