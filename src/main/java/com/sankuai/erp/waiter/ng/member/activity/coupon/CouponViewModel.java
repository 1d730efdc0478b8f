/*
 * View model for choosing member coupons on an order. initCoupons rebuilds the order: it cancels
 * the manually deselected coupons, reapplies member rights and then reapplies the selected
 * coupons. loadCoupons fetches the member's coupons and merges them with the order's coupons into
 * one sorted list published through couponsLiveData. selectCoupon and deselectCoupon change the
 * order through the discount calculator, recalculate amounts and recheck every coupon that is not
 * locked. The noCheckCanUse flag is that lock, shared by all these methods. These steps use order
 * and memberCoupons, so they rely on initCoupons having run first.
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.erp.waiter.ng.checkoutnew.OrderCalculateHelper;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberViewModel;
import com.sankuai.erp.waiter.ng.member.api.bean.base.MemberRightParams;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.QueryUserCouponResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.CouponConverter;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CouponViewModel extends BaseMemberViewModel {

    /**
     * 已选择优惠券
     */
    private List<CertifyCouponVO> selectedCoupons;
    /**
     * 取消选择优惠券（手动取消，非所有券取消）
     */
    private List<CertifyCouponVO> canceledCoupons;

    private Order order;
    /**
     * 订单中的优惠券
     */
    public List<CertifyCouponVO> memberCoupons;
    public MutableLiveData<List<CertifyCouponVO>> couponsLiveData = new MutableLiveData<>();

    public boolean selectAll = false;
    /**
     * Sorts by earliest endTime, then earliest sendTime, then smallest couponTemplateId.
     */
    private Comparator<CertifyCouponVO> couponComparator = CouponViewModel::compareCoupons;

    public void initCoupons(List<CertifyCouponVO> checkedCoupons, List<CertifyCouponVO> cancledCoupons,
                            MemberRightParams memberRightParams) {

        // memberCoupons is read from the incoming order before any cancellation or reapplication,
        // so it holds the coupons the order carried on entry.
        this.memberCoupons = MemberCalculateUtils.getCouponVos(memberRightParams.getOrder());
        this.order = memberRightParams.getOrder();

        this.selectedCoupons = checkedCoupons;
        this.canceledCoupons = cancledCoupons;

        //重新应用优惠券
        cancelDeselectedCoupons();

        // The cancellations run against the order taken from memberRightParams; the order returned
        // here is the one the selected coupons are then applied to.
        this.order = MemberCalculateUtils.applyMemberRight(memberRightParams);

        applySelectedCoupons();
    }

    public Order getOrder() {
        return order;
    }

    /**
     * 应用优惠券
     */
    public void applySelectedCoupons() {
        if (!CollectionUtils2.isEmpty(selectedCoupons)) {
            for (int index = 0; index < selectedCoupons.size(); index++) {
                CertifyCouponVO coupon = selectedCoupons.get(index);
                // The return value of matchCoupon2 is ignored here; only the call itself happens
                // before the apply.
                MemberCalculateUtils.matchCoupon2(order, coupon);
                // Coupons are applied one at a time in list order, each against the order produced
                // by the last successful apply.
                DiscountApplyResult result = MemberCalculateUtils.applyCoupon2(order, coupon, false);
                // On failure the order is left unchanged and the coupon keeps its previous flags.
                if (result.isSuccess()) {
                    //不需要检查再次
                    coupon.noCheckCanUse = true;
                    order = result.getOrder();
                    OrderCalculateHelper.calculateWithReduce(order, 0L, false);
                }

            }
        }
    }

    /**
     * 取消手动撤销的优惠券
     */
    public void cancelDeselectedCoupons() {
        if (!CollectionUtils2.isEmpty(canceledCoupons)) {
            for (int index = 0; index < canceledCoupons.size(); index++) {
                CertifyCouponVO coupon = canceledCoupons.get(index);
                // Clearing the lock lets later usability passes recheck this coupon.
                coupon.noCheckCanUse = false;
                CouponInfo couponInfo = CouponConverter.toCouponInfo(coupon);
                DiscountCalculator.getInstance().cancelCoupon(order, couponInfo.getCouponId());
                // Amounts are recalculated after each single cancellation, not once at the end.
                OrderCalculateHelper.calculateWithReduce(order, 0L, false);
            }
        }
    }

    /**
     * 加载会员优惠券
     */
    public void loadCoupons(long memberId, long storeId) {
        loadingLiveData.setValue(true);
        // Only the first page is requested, so at most 200 coupons are loaded.
        int pageNum = 1;
        int pageSize = 200;
        // doAfterTerminate hides loading after both success and error; onLoadError also clears it,
        // so on error the flag is set to false twice.
        MemberPayRepository.getInstance().queryUserCoupons(memberId, storeId, pageNum, pageSize)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::handleCouponResp, this::onLoadError);
    }

    public final void hideLoading() {
        loadingLiveData.setValue(false);
    }

    public final void handleCouponResp(QueryUserCouponResp response) {
        refreshCouponList(response.coupons);
    }

    public final void onLoadError(Throwable throwable) {
        loadingLiveData.setValue(false);
        handleException(throwable);
        // A load failure also posts true to logoutLiveData after handling the exception.
        logoutLiveData.setValue(true);
    }

    public void selectCoupon(CertifyCouponVO selectedCoupon) {
        // If the apply fails, nothing changes: the order, the flags and the list stay as they
        // were.
        DiscountApplyResult applyResult = MemberCalculateUtils.applyCoupon2(order, selectedCoupon, false);
        if (applyResult.isSuccess()) {
            order = applyResult.getOrder();

            OrderCalculateHelper.calculateWithReduce(order, 0L, false);

            // Locking the chosen coupon keeps later rechecks from marking it unusable.
            selectedCoupon.noCheckCanUse = true;
            selectedCoupon.canuse = true;

            //重新检查其他未锁定优惠券的可用性
            for (CertifyCouponVO coupon : couponsLiveData.getValue()) {
                if (!selectedCoupon.equals(coupon)) {
                    if (!coupon.noCheckCanUse) {
                        // Each coupon that is not locked is rechecked against the order that now
                        // includes the new coupon.
                        coupon.canuse = MemberCalculateUtils.matchCoupon2(order, coupon);
                    }
                }
            }
            // The items were changed in place, so the same list is set again to notify observers.
            couponsLiveData.setValue(couponsLiveData.getValue());
        }
    }

    /**
     * 取消选择
     */
    public void deselectCoupon(CertifyCouponVO deselectedCoupon) {
        // Unlike selectCoupon, the cancel always runs. The deselected coupon's canuse is not
        // recomputed, because the loop below skips it.
        deselectedCoupon.noCheckCanUse = false;

        CouponInfo couponInfo = CouponConverter.toCouponInfo(deselectedCoupon);
        //当前订单会有多张优惠券？只取消选中的一张
        DiscountCalculator.getInstance().cancelCoupon(order, couponInfo.getCouponId());
        OrderCalculateHelper.calculateWithReduce(order, 0L, false);

        for (CertifyCouponVO coupon : couponsLiveData.getValue()) {
            if (!deselectedCoupon.equals(coupon)) {
                if (!coupon.noCheckCanUse) {
                    coupon.canuse = MemberCalculateUtils.matchCoupon2(order, coupon);
                }
            }
        }
        couponsLiveData.setValue(couponsLiveData.getValue());
    }

    /**
     * 已使用的优惠券和所有会员优惠券合并，刷新列表，排序
     */
    private void refreshCouponList(List<CertifyCouponVO> orderCoupons) {
        //重新计算一次金额
        OrderCalculateHelper.calculateWithReduce(order, 0L, false);

        // The set merges the order's coupons with the queried ones by CertifyCouponVO equality, so
        // a coupon present in both appears once.
        Set<CertifyCouponVO> couponsSet = new HashSet<>();

        //全选时，订单中的优惠券（手动取消的除外）都标记为可用，结果放在couponsSet
        if (selectAll) {
            for (int index = 0; index < memberCoupons.size(); index++) {
                CertifyCouponVO coupon = memberCoupons.get(index);
                // Coupons the user cancelled by hand are neither locked nor marked usable here.
                if (CollectionUtils2.isEmpty(canceledCoupons) ||
                        !canceledCoupons.contains(coupon)) {
                    coupon.noCheckCanUse = true;
                    coupon.canuse = true;

                    MemberCalculateUtils.matchCoupon2(order, coupon);
                }
            }

            couponsSet.addAll(memberCoupons);

        }
        //加入查询到的会员优惠券
        if (!CollectionUtils2.isEmpty(orderCoupons)) {
            // The parameter receives the coupons from the query response.
            couponsSet.addAll(orderCoupons);
        }

        if (selectAll) {
            for (CertifyCouponVO coupon : couponsSet) {
                //需要检查可用性
                if (!coupon.noCheckCanUse && (CollectionUtils2.isEmpty(selectedCoupons) ||
                        !selectedCoupons.contains(coupon))) {
                    // A coupon that is neither locked nor selected gets its usability from
                    // matchCoupon2 against the current order.
                    coupon.canuse = MemberCalculateUtils.matchCoupon2(order, coupon);
                } else {
                    //已应用或已选择的优惠券，标记为可用
                    coupon.noCheckCanUse = true;
                    coupon.canuse = true;
                    MemberCalculateUtils.matchCoupon2(order, coupon);
                }
            }
        } else {
            // Without selectAll, every merged coupon is shown as usable and no match is run.
            for (CertifyCouponVO coupon : couponsSet) {
                coupon.canuse = true;
            }
        }

        List<CertifyCouponVO> appliedCoupons = new ArrayList<>();
        List<CertifyCouponVO> usableCoupons = new ArrayList<>();
        List<CertifyCouponVO> unusableCoupons = new ArrayList<>();

        // The applied check comes first, so an applied coupon lands in the first group even if
        // canuse is false.
        for (CertifyCouponVO coupon : couponsSet) {
            //先分类
            if (isAppliedCoupon(coupon)) {
                appliedCoupons.add(coupon);
            } else {
                if (coupon.canuse) {
                    usableCoupons.add(coupon);
                } else {
                    unusableCoupons.add(coupon);
                }
            }
        }

        // Set iteration order is unspecified, so each group is sorted to make the display order
        // fixed.
        Collections.sort(appliedCoupons, couponComparator);
        Collections.sort(usableCoupons, couponComparator);
        Collections.sort(unusableCoupons, couponComparator);

        List<CertifyCouponVO> sortedCoupons = new ArrayList<>();
        sortedCoupons.addAll(appliedCoupons);
        sortedCoupons.addAll(usableCoupons);
        sortedCoupons.addAll(unusableCoupons);

        couponsLiveData.setValue(sortedCoupons);
    }

    /**
     * 是否已应用
     */
    private boolean isAppliedCoupon(CertifyCouponVO coupon) {
        // A coupon counts as applied if it is selected, or if the order carried it on entry and it
        // was not cancelled by hand. For example, a coupon in memberCoupons and in canceledCoupons
        // is not applied unless it is also in selectedCoupons.
        if (!CollectionUtils2.isEmpty(selectedCoupons)
                && selectedCoupons.contains(coupon)) {
            return true;
        } else if (CollectionUtils2.isEmpty(memberCoupons)) {
            return false;
            //会员有券
        } else if (CollectionUtils2.isEmpty(canceledCoupons)) {
            return memberCoupons.contains(coupon);
        } else {
            return memberCoupons.contains(coupon)
                    && !canceledCoupons.contains(coupon);
        }
    }

    /**
     * Ascending order. For example, endTime 100 against 200 returns -1, so the coupon that expires
     * sooner is listed first. Equal endTime and sendTime fall back to couponTemplateId, and 0 is
     * returned only when all three are equal.
     */
    public static final int compareCoupons(CertifyCouponVO lhs, CertifyCouponVO rhs) {
        if (lhs.endTime > rhs.endTime) {
            return 1;
        } else if (lhs.endTime < rhs.endTime) {
            return -1;
        } else if (lhs.sendTime > rhs.sendTime) {
            return 1;
        } else if (lhs.sendTime < rhs.sendTime) {
            return -1;
        } else if (lhs.couponTemplateId > rhs.couponTemplateId) {
            return 1;
        } else if (lhs.couponTemplateId < rhs.couponTemplateId) {
            return -1;
        } else {
            return 0;
        }
    }
}
