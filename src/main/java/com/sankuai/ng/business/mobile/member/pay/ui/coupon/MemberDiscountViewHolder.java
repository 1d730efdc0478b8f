/*
 * Holder whose item view is a MemberDiscountItemView; each bind method turns coupon data and a
 * status code into calls on that view. Status 1 and status 2 each pick their own backgrounds, and
 * any other status gets the normal look. Status 2 also gets the faded colour from getStatusColor,
 * which the title, time and total texts all use. Derived strings come from string resources and
 * MoneyUtils.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.coupon;

import android.support.annotation.ColorInt;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.MoneyUtils;

public class MemberDiscountViewHolder extends BaseCouponViewHolder {

    public MemberDiscountViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sets all three backgrounds and the selected marker on every call, because a recycled view
     * would otherwise keep the previous item's look. Only status 1 shows the selected marker.
     */
    public void applyCouponStyle(int couponStatus) {
        int headerContainerBg;
        int bottomContainerBg;
        int centerBg;
        int selectedVisibility = View.GONE;
        switch (couponStatus) {
            case 1:
                headerContainerBg = R.drawable.mobile_member_coupon_bg_select_up;
                centerBg = R.drawable.mobile_member_selected_center;
                bottomContainerBg = R.drawable.mobile_member_coupon_bg_select_down;
                selectedVisibility = View.VISIBLE;
                break;
            case 2:
                headerContainerBg = R.drawable.mobile_member_coupon_bg_unavailable_up;
                centerBg = R.drawable.mobile_member_unavailable_center_bg;
                bottomContainerBg = R.drawable.mobile_member_coupon_bg_unavailable_down;
                break;
            default:
                headerContainerBg = R.drawable.mobile_member_coupon_bg_normal_up;
                centerBg = R.drawable.mobile_member_normal_center;
                bottomContainerBg = R.drawable.mobile_member_coupon_bg_normal_down;
                selectedVisibility = View.GONE;
                break;
        }
        getDiscountView().setHeaderContainerBg(headerContainerBg);
        getDiscountView().setCenterBg(centerBg);
        getDiscountView().setBottomContainerBg(bottomContainerBg);
        getDiscountView().setSelectedVisibility(selectedVisibility);
    }

    public void bindTitle(String title, @ColorInt int titleColor) {
        getDiscountView().setTitle(title, titleColor);
    }

    public void bindAvailableTime(String expireMsg, int status) {
        getDiscountView().setAvailableTime(expireMsg, getStatusColor(status));
    }

    /**
     * For status 1, count 3 with maxCount 5 gives the can-use-count string with 3 and 5, and count
     * 3 with maxCount 0 gives the plain count string. Count 0 leaves the text empty. A positive
     * upperAmount then adds a second line with the amount formatted by MoneyUtils.
     */
    public void bindTotalMessage(int couponStatus,
                                 int count, int maxCount, long upperAmount) {
        switch (couponStatus) {
            case 1:
                String totalMsg = "";
                if (count > 0 && maxCount > 0) {
                    totalMsg = ResourceUtils.getString(R.string.mobile_member_discount_total_can_use_count, count, maxCount);
                } else if (count > 0) {
                    totalMsg = ResourceUtils.getString(R.string.mobile_member_discount_total_count, count);
                }
                if (upperAmount > 0) {
                    totalMsg = totalMsg + "\n折扣金额上限" + MoneyUtils.format(upperAmount) + "元";
                }
                getDiscountView().setTotalMsg(totalMsg, getStatusColor(couponStatus));
                break;
            default:
                // Other statuses show only the plain count when it is positive and clear the text
                // otherwise; they ignore maxCount and upperAmount.
                if (count > 0) {
                    getDiscountView().setTotalMsg(ResourceUtils.getString(R.string.mobile_member_discount_total_count, count), getStatusColor(couponStatus));
                } else {
                    getDiscountView().setTotalMsg("", getStatusColor(couponStatus));
                }
                break;
        }
    }

    public void bindDetailMessage(String detailMsg) {
        getDiscountView().setDetailMessage(detailMsg);
    }

    /**
     * The setEnabled call comes after setNumberPeekValues, so the layout ends up enabled whatever
     * that call set.
     */
    public void bindNumberPeek(int currentUse, int maxUse, String tips, boolean incrementEnable, NumberPeekLayout.NumberPeekCallback listener) {
        getDiscountView().setNumberPeekValues(currentUse, maxUse, tips,
                incrementEnable,
                listener);
        //可使用优惠折扣，默认允许数量操作
        getDiscountView().getNumberLayout().setEnabled(true);
    }

    /**
     * Stores the position on the number layout, not on the item view where the adapter's listeners
     * read it.
     */
    public void bindNumberTag(int position) {
        getDiscountView().getNumberLayout().setTag(position);
    }

    /**
     * At most one of the two texts stays set: the shown one gets its string and the other is
     * cleared with null. Example: status 2 with both texts non-empty shows only unavailableMsg,
     * while status 0 with the same input shows only desc.
     */
    public void bindDescription(String desc, String unavailableMsg, int status) {
        //不可用时，优先展示不可用描述；其余状态优先展示可用描述；都为空时都置空
        switch (status) {
            case 2:
                if (unavailableMsg != null && !unavailableMsg.isEmpty()) {
                    getDiscountView().setUnavailableMsg(unavailableMsg);
                    getDiscountView().setDescription(null);
                } else if (desc != null && !desc.isEmpty()) {
                    getDiscountView().setDescription(desc);
                    getDiscountView().setUnavailableMsg(null);
                } else {
                    getDiscountView().setUnavailableMsg(null);
                    getDiscountView().setDescription(null);
                }
                break;
            default:
                if (desc != null && !desc.isEmpty()) {
                    getDiscountView().setDescription(desc);
                    getDiscountView().setUnavailableMsg(null);
                } else if (unavailableMsg != null && !unavailableMsg.isEmpty()) {
                    getDiscountView().setUnavailableMsg(unavailableMsg);
                    getDiscountView().setDescription(null);
                } else {
                    getDiscountView().setUnavailableMsg(null);
                    getDiscountView().setDescription(null);
                }
                break;
        }
    }

    /**
     * True picks the collapse text and false the expand text; the flag itself is passed along with
     * the title.
     */
    public void bindUnavailableTitle(boolean toExpand) {
        String title;
        if (toExpand) {
            title = ResourceUtils.getString(R.string.mobile_member_discount_collapse_unavailable);
        } else {
            title = ResourceUtils.getString(R.string.mobile_member_discount_expand_unavailable);
        }
        getDiscountView().setUnavailableTitleText(title, toExpand);
    }

    public void bindDetailTitle(String title, boolean isExpand) {
        getDiscountView().setDetailTitle(title, isExpand);
    }

    public void bindClickListener(View.OnClickListener listener) {
        getDiscountView().setOnClickListener(listener);
    }

    public void bindDetailClickListener(MemberDiscountItemView.OnDetailClickListener listener) {
        getDiscountView().setOnDetailClickListener(listener);
    }

    public void bindUnavailableClickListener(MemberDiscountItemView.OnUnavailableClickListener listener) {
        getDiscountView().setOnUnavailableClickListener(listener);
    }

    /**
     * Status 2 gets the alpha colour; every other value, including 0 and 1, gets the plain one.
     */
    @ColorInt
    public int getStatusColor(int status) {
        int statusColor;
        switch (status) {
            default:
                statusColor = ResourceUtils.getColor(R.color.mobile_member_black_1);
                break;
            case 2:
                statusColor = ResourceUtils.getColor(R.color.mobile_member_black_alpha_1);
                break;
        }
        return statusColor;
    }

    /**
     * The cast holds only because the adapter always builds this holder around a
     * MemberDiscountItemView; any other view would fail it.
     */
    private MemberDiscountItemView getDiscountView() {
        return (MemberDiscountItemView) itemView;
    }
}
