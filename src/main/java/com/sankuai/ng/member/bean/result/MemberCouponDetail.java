/*
 * 会员权益页里的一种券（由 CouponSummaryVO 转来）：展示信息、状态（0 可选，1 已选用，2 不可用）、
 * 本单最多可用张数、已选中的券，以及不可用原因和两个展开标记。选券时按汇总里券的顺序取下一张
 * 未选中的，减券时退掉最后选中的一张。
 */
package com.sankuai.ng.member.bean.result;

import com.sankuai.ng.member.vo.CouponSummaryVO;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one coupon kind's display state for the member benefits page, plus the coupons picked for
 * the current order. The picked list is the one piece of state the methods maintain: every add,
 * remove and clear goes through it, and getCurrentUse reads its size. origin supplies the
 * candidates, and a coupon's identity is its coupon ID, never object equality. Nothing here
 * compares the picked count with maxCount or count, and selection never changes status.
 * Unavailable reasons build up as newline-joined text until cleared.
 */
public class MemberCouponDetail {

    private String title;

    /** 该种券的张数 */
    private int count;

    private long startTime;

    private long endTime;

    /** 使用条件文案，如“满10可用，不可叠加” */
    private String couponDetail;

    private String description;

    /** 查询时每天剩余可用次数，-1 不限制 */
    private int defaultRemainingDailyQuota;

    /**
     * Source summary; addSelectCoupon draws candidates from its coupon items alone, so with a null
     * origin nothing can be added that way.
     */
    private CouponSummaryVO origin;

    private int status;

    /**
     * Stored as set; no method in this class compares it with getCurrentUse.
     */
    private int maxCount;

    private MatchCouponResult.UsableCouponInfo usableCouponInfo;

    private String unavailableMsg;

    private boolean detailExpand;

    private boolean unavailableExpand;

    /**
     * Final and created once, so getSelectedCoupons hands out this same list; insertion order
     * decides which coupon removeSelectCoupon takes back.
     */
    private final List<CouponSummaryVO.CouponItem> selectedCoupons = new ArrayList<>();

    /**
     * 选中下一张还没选中的券并返回它；都已选中（或没有券）时返回 null
     */
    public CouponSummaryVO.CouponItem addSelectCoupon() {
        // With no summary or no items there is nothing to pick, which gives the same null as when
        // all items are already chosen.
        if (origin == null || origin.getCouponItems() == null) {
            return null;
        }
        // Example: items with IDs 7, 8 and 9, with 7 already chosen; 7 is skipped, and 8 is added
        // and returned.
        for (CouponSummaryVO.CouponItem item : origin.getCouponItems()) {
            // Null entries are skipped; containsCoupon compares IDs, so a different object with an
            // already-chosen ID also counts as taken.
            if (item != null && !containsCoupon(item.getCouponId())) {
                selectedCoupons.add(item);
                return item;
            }
        }
        return null;
    }

    /**
     * 选中指定的券；已选中的同一张先移除，不会重复计数
     */
    public void addAndRemoveSelectCoupon(CouponSummaryVO.CouponItem item) {
        if (item == null) {
            return;
        }
        // Removing by ID first keeps one entry per ID and moves this one to the end, so it becomes
        // the next one removeSelectCoupon returns.
        removeSelectCouponByCouponId(item.getCouponId());
        selectedCoupons.add(item);
    }

    /**
     * 退掉最后选中的一张券并返回它；没有选中的券时返回 null
     */
    public CouponSummaryVO.CouponItem removeSelectCoupon() {
        if (selectedCoupons.isEmpty()) {
            return null;
        }
        // Takes from the tail, undoing the most recent add; after adding 8 and then 9, the first
        // call returns 9.
        return selectedCoupons.remove(selectedCoupons.size() - 1);
    }

    /**
     * Drops every entry with this ID, not just the first; an unknown ID leaves the list unchanged.
     */
    public void removeSelectCouponByCouponId(long couponId) {
        Iterator<CouponSummaryVO.CouponItem> iterator = selectedCoupons.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getCouponId() == couponId) {
                // Iterator.remove avoids the ConcurrentModificationException that removing through
                // the list inside a for-each loop would raise.
                iterator.remove();
            }
        }
    }

    public void clearSelectCoupons() {
        selectedCoupons.clear();
    }

    /**
     * Returns the internal list itself, so changes made through it alter getCurrentUse and later
     * removals.
     */
    public List<CouponSummaryVO.CouponItem> getSelectedCoupons() {
        return selectedCoupons;
    }

    /**
     * 本单已选用的张数
     */
    public int getCurrentUse() {
        return selectedCoupons.size();
    }

    private boolean containsCoupon(long couponId) {
        for (CouponSummaryVO.CouponItem item : selectedCoupons) {
            if (item.getCouponId() == couponId) {
                return true;
            }
        }
        return false;
    }

    public void appendUnavailableMsg(String msg) {
        // Null or empty input is ignored, so no blank lines get added.
        if (msg == null || msg.isEmpty()) {
            return;
        }
        // The first message is stored as is and later ones follow a newline: appending "A" and
        // then "B" gives "A\nB".
        unavailableMsg = unavailableMsg == null || unavailableMsg.isEmpty() ? msg : unavailableMsg + "\n" + msg;
    }

    public void clearUnavailableMsg() {
        unavailableMsg = null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCouponDetail() {
        return couponDetail;
    }

    public void setCouponDetail(String couponDetail) {
        this.couponDetail = couponDetail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDefaultRemainingDailyQuota() {
        return defaultRemainingDailyQuota;
    }

    public void setDefaultRemainingDailyQuota(int defaultRemainingDailyQuota) {
        this.defaultRemainingDailyQuota = defaultRemainingDailyQuota;
    }

    public CouponSummaryVO getOrigin() {
        return origin;
    }

    public void setOrigin(CouponSummaryVO origin) {
        this.origin = origin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public MatchCouponResult.UsableCouponInfo getUsableCouponInfo() {
        return usableCouponInfo;
    }

    public void setUsableCouponInfo(MatchCouponResult.UsableCouponInfo usableCouponInfo) {
        this.usableCouponInfo = usableCouponInfo;
    }

    public String getUnavailableMsg() {
        return unavailableMsg;
    }

    public void setUnavailableMsg(String unavailableMsg) {
        this.unavailableMsg = unavailableMsg;
    }

    public boolean isDetailExpand() {
        return detailExpand;
    }

    public void setDetailExpand(boolean detailExpand) {
        this.detailExpand = detailExpand;
    }

    public boolean isUnavailableExpand() {
        return unavailableExpand;
    }

    public void setUnavailableExpand(boolean unavailableExpand) {
        this.unavailableExpand = unavailableExpand;
    }
}
