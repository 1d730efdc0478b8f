/*
 * Loads a member's coupon summaries, checks them against the current order and lets the user
 * select or cancel coupons on that order. Every path follows the same cycle. A pay operation or
 * query produces a new order or coupon list, and buildMatchResult runs the discount calculator on
 * the working order and the usable details. applyMatchResult then writes each detail's status, max
 * count and unavailable message. The details are sorted and shown. The presenter's order and
 * couponDetails fields are shared across these chains and are mutated in place on background
 * schedulers. onReload writes the working order back to the cache center.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.presenter;

import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerService;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerServiceImpl;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberCampaignStatus;
import com.sankuai.ng.business.mobile.member.pay.contracts.MemberCouponContract;
import com.sankuai.ng.business.mobile.member.pay.converter.CouponInfoConverter;
import com.sankuai.ng.business.mobile.member.pay.converter.MemberCouponDetailConverter;
import com.sankuai.ng.business.mobile.member.pay.operation.PayOperationProvider;
import com.sankuai.ng.business.mobile.member.pay.utils.NumberedListUtils;
import com.sankuai.ng.business.mobile.member.pay.utils.OrderCouponDiscountUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.bean.result.MemberCouponComparator;
import com.sankuai.ng.member.bean.result.MemberCouponDetail;
import com.sankuai.ng.member.bean.result.QueryUserAvailableCouponSummaryResp;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;
import com.sankuai.ng.member.vo.CouponSummaryVO;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult.UnusableCouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult.UnusableReason;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchCouponParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员中心-优惠券列表模块-Presenter
 *
 */
public class MemberCouponPresenter extends BasePresenter<MemberCouponContract.CouponView> implements MemberCouponContract.CouponPresenter {

    /**
     * Sentinel compared against a detail's default remaining daily quota; buildMatchResult passes
     * it through unchanged instead of subtracting the coupons already in use.
     */
    private static final int UNLIMITED_QUOTA = 9999;

    private final MemberManagerService couponService = new MemberManagerServiceImpl();
    private final MemberCouponComparator comparator = new MemberCouponComparator();
    /**
     * The base value is also reset to 0 before every convert in buildMatchResult, so each coupon
     * is converted from the same base regardless of earlier calls.
     */
    private final CouponInfoConverter couponInfoConverter = new CouponInfoConverter(0L);

    /**
     * Working order. It is converted from the cache center in onStatusChanged and replaced by the
     * result of each successful pay operation. Only onReload pushes it back to the cache center.
     * buildMatchResult always reads this field, so it must be updated before matching.
     */
    private Order order;
    /**
     * Details built on load and mutated in place by selection and matching. The view receives this
     * same list instance. It is null when the query returned no summaries, and every helper guards
     * for that.
     */
    private List<MemberCouponDetail> couponDetails;
    /**
     * Created lazily by toDetail on first use and then reused for all later conversions.
     */
    private MemberCouponDetailConverter detailConverter;

    /**
     * Reloads the coupon list for the card in the given status. The order is refreshed from the
     * cache before any query. If the status lacks complete card info, no query is subscribed.
     */
    @Override
    public void onStatusChanged(MemberCampaignStatus info) {
        // Converts the cached order through OrderTO into the order type that the calculator and
        // pay operations consume.
        this.order = OrderConverter.getInstance().to(MemberBenefitCacheCenter.ins().getOrder()).getOrder();
        if (info != null && info.getCompleteCardInfoDTO() != null && info.getCompleteCardInfoDTO().getCardInfo() != null) {
            showLoadingDialog();
            CardInfoDTO cardInfo = info.getCompleteCardInfoDTO().getCardInfo();
            addDisposable(
                couponService.queryAvailableCouponSummary(cardInfo.getId(), cardInfo.getMemberId(), 1)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new Function<QueryUserAvailableCouponSummaryResp, List<MemberCouponDetail>>() {
                        @Override
                        public List<MemberCouponDetail> apply(@NonNull QueryUserAvailableCouponSummaryResp resp)
                            throws Exception {
                            // The order of these steps matters. Coupons already applied as order
                            // discounts are marked selected first, so that matching computes
                            // statuses and max counts with those selections in place.
                            couponDetails = toDetails(resp.getCouponSummaries());
                            markDiscountedCoupons(couponDetails);
                            applyMatchResult(couponDetails, buildMatchResult());
                            return couponDetails;
                        }
                    }).doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().dismissLoading();
                    }
                }).observeOn(Schedulers.mainThread())
                    .subscribe(new Consumer<List<MemberCouponDetail>>() {
                        @Override
                        public void accept(List<MemberCouponDetail> couponDetails) throws Exception {
                            // Sorting the field also sorts the displayed argument, because the map
                            // step returned that same list instance.
                            if (!CollectionUtils2.isEmpty(MemberCouponPresenter.this.couponDetails)) {
                                Collections.sort(MemberCouponPresenter.this.couponDetails, comparator);
                            }
                            getView().showCouponList(couponDetails);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable ex) throws Exception {
                            getView().dismissLoading();
                            // On failure the view gets a null list rather than stale data.
                            getView().showCouponList(null);
                            Logger2.e("BasePresenter", "load coupons failed : ex = " + ex.getMessage());
                        }
                    })
            );
        }
    }

    /**
     * Cancels every coupon that is currently selected across all details. When nothing is
     * selected, getSelectedCouponIds returns null and the method does nothing, without even
     * showing the loading dialog.
     */
    @Override
    public void onRefresh() {
        List<Long> couponIds = getSelectedCouponIds();
        if (!CollectionUtils2.isEmpty(couponIds)) {
            showLoadingDialog();
            addDisposable(PayOperationProvider.getCouponPayOperation().releaseCoupons(order, couponIds)
                .map(new Function<Order, Order>() {
                    @Override
                    public Order apply(@NonNull Order order)
                        throws Exception {
                        // Stores the post-cancel order before matching, because buildMatchResult
                        // reads the field and not the lambda argument.
                        MemberCouponPresenter.this.order = order;
                        // Selections are cleared before rematching so that no detail still counts
                        // cancelled coupons as in use when statuses and max counts are recomputed.
                        clearAllSelections();
                        applyMatchResult(couponDetails, buildMatchResult());
                        return MemberCouponPresenter.this.order;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(Schedulers.mainThread())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        reloadData();
                    }
                })
                .subscribe(new Consumer<Order>() {
                    @Override
                    public void accept(Order order) throws Exception {
                        if (!CollectionUtils2.isEmpty(couponDetails)) {
                            Collections.sort(couponDetails, comparator);
                        }
                        getView().showCouponList(couponDetails);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable ex) throws Exception {
                        reloadData();
                        Logger2.e("BasePresenter", "cancelSelectedCoupons failed: " + ex.getMessage());
                    }
                }));
        }
    }

    /**
     * Converts the working order back through OrderTO and stores it in the cache center, making
     * local coupon changes visible to other readers of the cache.
     */
    @Override
    public void onReload() {
        MemberBenefitCacheCenter.ins().setOrder(
            OrderConverter.getInstance().from(
                new OrderTO().setOrder(order))
        );
    }

    /**
     * Selects one coupon item of a detail on the order. On success the returned order replaces the
     * working order, the detail is set to status 1 and everything is rematched. On a non-empty
     * conflict message a toast names the conflict and the coupon is removed from the detail's
     * selection. Any other failure leaves the state unchanged. The list is returned in every case.
     */
    @Override
    public void onCouponSelected(final MemberCouponDetail detail, final long couponId) {
        showLoadingDialog();
        addDisposable(PayOperationProvider.getCouponPayOperation()
            .applyCouponDetail(order, detail, couponId, false, TimeManager.getInstance().currentTimeMillis())
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.schedulers.Schedulers.computation())
            .map(new Function<MemberResult<Order>, List<MemberCouponDetail>>() {
                @Override
                public List<MemberCouponDetail> apply(@NonNull MemberResult<Order> orderResult)
                    throws Exception {
                    if (orderResult.isSuccess()) {
                        order = orderResult.getData();
                        detail.setStatus(1);
                        // Rematching is needed because the new order changes which remaining
                        // coupons are usable and how many of each.
                        applyMatchResult(couponDetails, buildMatchResult());
                    } else if (orderResult.getMessage() != null && !orderResult.getMessage().isEmpty()) {
                        getView().showToast(String.format("与%s冲突，请取消相关优惠后再选择", orderResult.getMessage()));
                        detail.removeSelectCouponByCouponId(couponId);
                    }
                    return couponDetails;
                }
            }).doOnTerminate(new Action() {
                @Override
                public void run() throws Exception {
                    reloadData();
                }
            }).observeOn(Schedulers.mainThread()).subscribe(new Consumer<List<MemberCouponDetail>>() {
                @Override
                public void accept(List<MemberCouponDetail> details) throws Exception {
                    if (!CollectionUtils2.isEmpty(couponDetails)) {
                        Collections.sort(couponDetails, comparator);
                    }
                    getView().showCouponList(details);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable ex) throws Exception {
                    // Errors are not logged here; the view is only refreshed through reloadData.
                    reloadData();
                }
            }));
    }

    /**
     * Cancels only the given coupon ids and rematches. Unlike onRefresh, other selections are not
     * cleared first.
     */
    @Override
    public void onCouponWithItems(final MemberCouponDetail detail, List<Long> couponIds) {
        showLoadingDialog();
        addDisposable(
            PayOperationProvider.getCouponPayOperation().releaseCoupons(order, couponIds)
                .map(new Function<Order, List<MemberCouponDetail>>() {
                    @Override
                    public List<MemberCouponDetail> apply(@NonNull Order order) throws Exception {
                        MemberCouponPresenter.this.order = order;
                        applyMatchResult(couponDetails, buildMatchResult());
                        return couponDetails;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(Schedulers.mainThread())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        reloadData();
                    }
                })
                .subscribe(new Consumer<List<MemberCouponDetail>>() {
                    @Override
                    public void accept(List<MemberCouponDetail> details) throws Exception {
                        if (!CollectionUtils2.isEmpty(couponDetails)) {
                            Collections.sort(couponDetails, comparator);
                        }
                        getView().showCouponList(details);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable ex) throws Exception {
                        reloadData();
                        Logger2.e("BasePresenter", "cancelMemberCoupon failed: " + ex.getMessage());
                    }
                }));
    }

    /**
     * Converts every detail whose own summary has no unusable status messages into calculator
     * coupons and matches them against the working order. Returns null when there are no details,
     * which applyMatchResult treats as a no-op. Details left out here never appear in the result,
     * so applyMatchResult's final pass marks them unusable.
     */
    private MatchCouponResult buildMatchResult() {
        if (CollectionUtils2.isEmpty(couponDetails)) {
            return null;
        }
        List<CouponInfo> coupons = new ArrayList<>();
        for (MemberCouponDetail detail : couponDetails) {
            if (detail != null && detail.getOrigin() != null && CollectionUtils2.isEmpty(detail.getOrigin().getUnusableStatusMsgs())) {
                //剩余日限额需扣除当前已用张数，9999 表示不限
                int quota = 0;
                // Quota examples: a default of 5 with 2 in use gives 3; a default of 1 with 3 in
                // use gives -2, clamped to 0; a default of 9999 stays 9999 whatever is in use.
                if (detail.getDefaultRemainingDailyQuota() == UNLIMITED_QUOTA) {
                    quota = UNLIMITED_QUOTA;
                } else if (detail.getCurrentUse() > 0) {
                    quota = detail.getDefaultRemainingDailyQuota() - detail.getCurrentUse();
                    quota = quota < 0 ? 0 : quota;
                } else {
                    quota = detail.getDefaultRemainingDailyQuota();
                }
                // Writes the quota onto the origin summary itself, so the converter on the next
                // line reads the adjusted value.
                detail.getOrigin().setRemainingDailyQuota(quota);
                couponInfoConverter.setCouponId(0L);
                CouponInfo coupon = couponInfoConverter.convert(detail.getOrigin());
                if (coupon != null) {
                    coupons.add(coupon);
                }
            }
        }
        MatchCouponParam param = new MatchCouponParam(order, coupons, new Date(TimeManager.getInstance().currentTimeMillis()), 0);
        // Coupons are matched with their sharing relations taken into account, so one coupon can
        // make another unusable.
        return DiscountCalculator.getInstance().matchCoupon(param.getOrder(), param.getCouponList(), param.getCheckTime());
    }

    /**
     * Selected means status 1. Returns null when there are no details and an empty list when none
     * is selected.
     */
    private List<MemberCouponDetail> getSelectedDetails() {
        if (CollectionUtils2.isEmpty(couponDetails)) {
            return null;
        }
        List<MemberCouponDetail> details = new ArrayList<>();
        for (MemberCouponDetail detail : couponDetails) {
            if (detail.getStatus() == 1) {
                details.add(detail);
            }
        }
        return details;
    }

    /**
     * Flattens the coupon item ids of all selected details. A detail with three selected items
     * contributes three ids. Returns null when nothing is selected, which callers use as the
     * "nothing to cancel" guard.
     */
    private List<Long> getSelectedCouponIds() {
        List<MemberCouponDetail> selectedCoupon = getSelectedDetails();
        if (CollectionUtils2.isEmpty(selectedCoupon)) {
            return null;
        }
        List<Long> couponIds = new ArrayList<>();
        for (MemberCouponDetail detail : selectedCoupon) {
            // Assumes every selected detail returns a non-null selected-coupon list.
            for (CouponSummaryVO.CouponItem item : detail.getSelectedCoupons()) {
                couponIds.add(item.getCouponId());
            }
        }
        return couponIds;
    }

    private void clearAllSelections() {
        if (!CollectionUtils2.isEmpty(couponDetails)) {
            for (MemberCouponDetail detail : couponDetails) {
                detail.clearSelectCoupons();
            }
        }
    }

    /**
     * Null summaries map to null and are dropped by toDetails.
     */
    private MemberCouponDetail toDetail(CouponSummaryVO couponSummary) {
        if (couponSummary == null) {
            return null;
        }

        if (detailConverter == null) {
            detailConverter = new MemberCouponDetailConverter();
        }

        return detailConverter.convert(couponSummary);
    }

    /**
     * Returns null for empty input, so couponDetails becomes null rather than empty. Summaries
     * that convert to null are skipped.
     */
    private List<MemberCouponDetail> toDetails(List<CouponSummaryVO> couponSummaries) {
        if (CollectionUtils2.isEmpty(couponSummaries)) {
            return null;
        }
        List<MemberCouponDetail> details = new ArrayList<>();
        for (CouponSummaryVO summary : couponSummaries) {
            MemberCouponDetail detail = toDetail(summary);
            if (detail != null) {
                details.add(detail);
            }
        }
        return details;
    }

    private void clearUnavailableMessages(List<MemberCouponDetail> details) {
        if (CollectionUtils2.isEmpty(details)) {
            return;
        }
        for (MemberCouponDetail detail : details) {
            detail.clearUnavailableMsg();
        }
    }

    /**
     * Applies a calculator result to the details by summary key. Usable coupons are grouped by
     * key, and each group's info is looked up in the usable info map. If the usable list is empty,
     * the map's own keys are used instead. Unusable groups are applied afterwards, so a detail
     * found in both ends up unusable. Finally, when the count of applied entries differs from the
     * number of details, unapplied details are marked unusable with no calculator reason.
     */
    private void applyMatchResult(List<MemberCouponDetail> details, MatchCouponResult result) {
        if (CollectionUtils2.isEmpty(details) || result == null) {
            return;
        }
        List<MemberCouponDetail> convertedDetails = new ArrayList<>();

        //清除不可用的展示
        clearUnavailableMessages(details);

        Map<String, MatchCouponResult.UsableCouponInfo> usableCouponInfoMap = result.getUsableCouponInfoMap();
        Map<String, List<CouponInfo>> usableCouponMap = groupUsableByKey(result.getUsableCouponList());

        if (!CollectionUtils2.isEmpty(usableCouponMap)) {
            for (Map.Entry<String, List<CouponInfo>> next : usableCouponMap.entrySet()) {
                MatchCouponResult.UsableCouponInfo usableCouponInfo = !CollectionUtils2.isEmpty(
                    usableCouponInfoMap) ? usableCouponInfoMap.get(next.getKey()) : null;
                MemberCouponDetail detail = findDetailByKey(details, next.getKey());
                if (detail != null) {
                    convertedDetails.add(detail);
                    applyUsableInfo(detail, usableCouponInfo);
                }
            }
        } else if (!CollectionUtils2.isEmpty(usableCouponInfoMap)) {
            for (Map.Entry<String, MatchCouponResult.UsableCouponInfo> item : usableCouponInfoMap.entrySet()) {
                MemberCouponDetail detail = findDetailByKey(details, item.getKey());
                if (detail != null) {
                    convertedDetails.add(detail);
                    applyUsableInfo(detail, item.getValue());
                }
            }
        }

        Map<String, List<UnusableCouponInfo>> unusableCoupons = groupUnusableByKey(result.getUnusableCouponInfoList());
        if (!CollectionUtils2.isEmpty(unusableCoupons)) {
            for (Map.Entry<String, List<UnusableCouponInfo>> next : unusableCoupons.entrySet()) {
                MemberCouponDetail detail = findDetailByKey(details, next.getKey());
                if (detail != null) {
                    convertedDetails.add(detail);
                    // The lookup by the detail's own key returns the same group as
                    // next.getValue(), because findDetailByKey matched on that key.
                    applyUnusableInfo(detail, unusableCoupons.get(detail.getOrigin().getCouponSummaryKey()));
                }
            }
        }

        if (details.size() != convertedDetails.size()) {
            for (MemberCouponDetail detail : details) {
                if (!convertedDetails.contains(detail)) {
                    applyUnusableInfo(detail, null);
                }
            }
        }
    }

    /**
     * Rebuilds selections from the order. The detail JSON of each coupon discount is parsed into a
     * CouponDetail, and its coupon id is marked selected on the matching summary. Nothing happens
     * when the order is null or has no discounts.
     */
    private void markDiscountedCoupons(List<MemberCouponDetail> details) {
        if (order == null || CollectionUtils2.isEmpty(order.getDiscounts())) {
            return;
        }
        List<OrderDiscount> discounts = OrderCouponDiscountUtils.getCouponDiscounts(order, false);
        if (CollectionUtils2.isEmpty(discounts)) {
            return;
        }
        for (OrderDiscount discount : discounts) {
            CouponDetail couponDetail = JsonUtils.fromJson(discount.getDetail(), CouponDetail.class);
            if (couponDetail != null && couponDetail.getCouponInfo() != null) {
                applySelectedCoupon(couponDetail.getCouponInfo().getCouponId(), details);
            }
        }
    }

    /**
     * Marks only the first item found with this id and stops, so one discount selects one item.
     * Ids of zero or less are ignored.
     */
    private void applySelectedCoupon(long couponId, List<MemberCouponDetail> details) {
        if (couponId <= 0 || CollectionUtils2.isEmpty(details)) {
            return;
        }
        for (MemberCouponDetail detail : details) {
            // Details without an origin or coupon items cannot hold the id and are skipped.
            if (detail.getOrigin() == null || CollectionUtils2.isEmpty(detail.getOrigin().getCouponItems())) {
                continue;
            }
            for (CouponSummaryVO.CouponItem item : detail.getOrigin().getCouponItems()) {
                if (couponId == item.getCouponId()) {
                    detail.addAndRemoveSelectCoupon(item);
                    return;
                }
            }
        }
    }

    /**
     * Groups unusable entries by summary key, skipping entries without a coupon or without a key.
     * Returns null for empty input.
     */
    private Map<String, List<MatchCouponResult.UnusableCouponInfo>> groupUnusableByKey(List<UnusableCouponInfo> coupons) {
        if (CollectionUtils2.isEmpty(coupons)) {
            return null;
        }
        Map<String, List<UnusableCouponInfo>> couponMap = new HashMap<>();
        for (UnusableCouponInfo coupon : coupons) {
            if (coupon.getCoupon() == null) {
                continue;
            }
            String key = coupon.getCoupon().getCouponSummaryKey();
            if (key == null || key.isEmpty()) {
                continue;
            }
            List<UnusableCouponInfo> couponInfoList = couponMap.get(key);
            if (couponInfoList == null) {
                couponInfoList = new ArrayList<>();
                couponMap.put(key, couponInfoList);
            }
            couponInfoList.add(coupon);
        }
        return couponMap;
    }

    /**
     * Builds the text shown for an unusable coupon. Reasons from all entries are de-duplicated by
     * code, keeping the first reason seen for each code. For example, entries with codes [A] and
     * [A, B] yield reasons A then B. A single reason is returned as its message.
     * PAY_DISCOUNT_ERROR is the exception and is rendered as a "cannot share with … revoke …"
     * sentence. Several reasons are joined as a numbered list.
     */
    private String buildUnusableMessage(List<MatchCouponResult.UnusableCouponInfo> coupons) {
        if (CollectionUtils2.isEmpty(coupons)) {
            return "";
        }
        List<Integer> status = new ArrayList<>();
        List<UnusableReason> reasons = new ArrayList<>();
        for (UnusableCouponInfo coupon : coupons) {
            for (UnusableReason reason : coupon.getUnusableReasonList()) {
                if (!status.contains(reason.getCode())) {
                    status.add(reason.getCode());
                    reasons.add(reason);
                }
            }
        }

        // Entries may carry no reasons at all; the result is then an empty message.
        if (CollectionUtils2.isEmpty(reasons)) {
            return "";
        }

        List<String> reasonItems = new ArrayList<>();
        String msg;
        if (reasons.size() == 1) {
            UnusableReason reason = reasons.get(0);
            if (reason.getCode() == CampaignUnusableReason.PAY_DISCOUNT_ERROR.getCode()) {
                msg = String.format("不能与%s同享，请撤销%s后参与", reason.getMsg(), reason.getMsg());
            } else {
                msg = reason.getMsg();
            }
        } else {
            for (int i = 0; i < reasons.size(); i++) {
                UnusableReason reason = reasons.get(i);
                if (reason.getCode() == CampaignUnusableReason.PAY_DISCOUNT_ERROR.getCode()) {
                    reasonItems.add(String.format("不能与%s同享，请撤销%s后参与", reason.getMsg(), reason.getMsg()));
                } else {
                    reasonItems.add(reason.getMsg());
                }
            }
            msg = NumberedListUtils.joinNumberedItems(reasonItems);
        }

        return msg;
    }

    /**
     * Groups usable coupons by summary key. Unlike the unusable grouping, null keys are not
     * skipped: HashMap stores them under the null key, and findDetailByKey then returns null, so
     * they are ignored.
     */
    private Map<String, List<CouponInfo>> groupUsableByKey(List<CouponInfo> coupons) {
        if (CollectionUtils2.isEmpty(coupons)) {
            return null;
        }
        Map<String, List<CouponInfo>> couponMap = new HashMap<>();
        for (CouponInfo coupon : coupons) {
            List<CouponInfo> couponInfoList = couponMap.get(coupon.getCouponSummaryKey());
            if (couponInfoList == null) {
                couponInfoList = new ArrayList<>();
                couponMap.put(coupon.getCouponSummaryKey(), couponInfoList);
            }
            couponInfoList.add(coupon);
        }
        return couponMap;
    }

    /**
     * Returns the first detail whose origin key equals the key, or null for an empty list or a
     * blank key. Every detail is assumed to have a non-null origin.
     */
    private MemberCouponDetail findDetailByKey(List<MemberCouponDetail> details, String key) {
        if (CollectionUtils2.isEmpty(details) || key == null || key.trim().length() <= 0) {
            return null;
        }
        for (MemberCouponDetail detail : details) {
            if (key.equals(detail.getOrigin().getCouponSummaryKey())) {
                return detail;
            }
        }
        return null;
    }

    /**
     * Usable detail. Status is 1 when some of its coupons are in use and 0 otherwise. With info,
     * the max count is the smaller of the owned count and the calculator's max plus current use;
     * for example, count 5, max usable 2 and in use 1 give min(5, 3) = 3. Without info, the max
     * count is capped at current use, so no more can be added.
     */
    private void applyUsableInfo(MemberCouponDetail detail, MatchCouponResult.UsableCouponInfo usableCouponInfo) {
        if (detail == null) {
            return;
        }
        if (detail.getCurrentUse() > 0) {
            detail.setStatus(1);
        } else {
            detail.setStatus(0);
        }
        if (usableCouponInfo != null) {
            detail.setMaxCount(Math.min(detail.getCount(), usableCouponInfo.getMaxUsableCount() + detail.getCurrentUse()));
            detail.setUsableCouponInfo(usableCouponInfo);
        } else {
            detail.setMaxCount(detail.getCurrentUse());
            detail.setUsableCouponInfo(null);
        }
    }

    /**
     * Unusable detail. Its max count is capped at current use. A detail with coupons in use stays
     * status 1 with no message. Otherwise it gets status 2 and a message. Reasons the summary
     * itself carries win over calculator reasons. With neither, the message is empty.
     */
    private void applyUnusableInfo(MemberCouponDetail detail, List<MatchCouponResult.UnusableCouponInfo> unusableCouponInfo) {
        detail.setUsableCouponInfo(null);
        detail.setMaxCount(detail.getCurrentUse());

        if (detail.getCurrentUse() > 0) {
            detail.setStatus(1);
        } else {
            detail.setStatus(2);
            if (detail.getOrigin() != null && !CollectionUtils2.isEmpty(detail.getOrigin().getUnusableStatusMsgs())) {
                //券自身带有不可用原因时直接展示
                detail.setUnavailableMsg(NumberedListUtils.joinNumberedItems(detail.getOrigin().getUnusableStatusMsgs()));
            } else {
                StringBuilder reasons = new StringBuilder();
                // The list is null when called from the final pass in applyMatchResult.
                if (!CollectionUtils2.isEmpty(unusableCouponInfo)) {
                    reasons.append(buildUnusableMessage(unusableCouponInfo));
                }
                detail.setUnavailableMsg(reasons.toString());
            }
        }
    }

}
