/*
 * Shows MemberCouponDetail entries in MemberDiscountItemView cards and turns taps and plus/minus
 * presses into calls on a CouponActionListener. bindItem pushes each item's fields through
 * MemberDiscountViewHolder and stores the adapter position as the item view's tag. The shared
 * click and toggle listeners, and the per-holder NumberPeekCouponListener, read that tag back to
 * find their item. Expand flags live on the MemberCouponDetail itself and are flipped before
 * notifyItemChanged, so the rebind reads the new state. Selection is changed on the item through
 * addSelectCoupon or removeSelectCoupon before the listener hears of it.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.coupon;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.member.bean.result.MemberCouponDetail;
import com.sankuai.ng.member.vo.CouponSummaryVO;

import java.util.ArrayList;
import java.util.List;

public class MemberDiscountAdapter extends BaseCouponAdapter<MemberCouponDetail, MemberDiscountViewHolder> {

    /**
     * One instance is shared by all rows. It ignores toExpand and simply inverts the item's stored
     * detail flag, so a second tap restores the first state.
     */
    private MemberDiscountItemView.OnDetailClickListener detailExpandListener = new MemberDiscountItemView.OnDetailClickListener() {
        @Override
        public void onDetailToggle(MemberDiscountItemView view, boolean toExpand) {
            // Reads the position tag written by bindItem; if no item exists at that position, the
            // tap does nothing.
            int position = (int) view.getTag();
            MemberCouponDetail item = getItem(position);
            if (item != null) {
                item.setDetailExpand(!item.isDetailExpand());
                notifyItemChanged(position);
            }
        }
    };
    private MemberDiscountItemView.OnUnavailableClickListener unavailableExpandListener = new MemberDiscountItemView.OnUnavailableClickListener() {
        @Override
        public void onUnavailableToggle(MemberDiscountItemView view, boolean toExpand) {
            int position = (int) view.getTag();
            MemberCouponDetail item = getItem(position);
            if (item != null) {
                item.setUnavailableExpand(!item.isUnavailableExpand());
                notifyItemChanged(position);
            }
        }
    };
    /**
     * Only items with status 0 react to a tap on the card: one coupon is added to the selection
     * and its id is reported, or 0L when addSelectCoupon returns null. Other statuses, a missing
     * tag and a missing item are all ignored.
     */
    private View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == null || v.getTag() == null) {
                return;
            }
            int position = (int) v.getTag();
            MemberCouponDetail item = getItem(position);
            if (item == null) {
                return;
            }
            switch (item.getStatus()) {
                case 0:
                    if (actionListener != null) {
                        CouponSummaryVO.CouponItem couponItem = item.addSelectCoupon();
                        actionListener.onCouponSelected(item, couponItem != null ? couponItem.getCouponId() : 0L);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private CouponActionListener actionListener;

    public MemberDiscountAdapter(List<MemberCouponDetail> items, CouponActionListener actionListener) {
        super(items);
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public MemberDiscountViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberDiscountViewHolder(new MemberDiscountItemView(parent.getContext()));
    }

    @Override
    public void bindItem(@NonNull MemberDiscountViewHolder holder, int position) {
        MemberCouponDetail item = getItem(position);
        if (item == null) {
            return;
        }
        holder.bindTitle(item.getTitle(), holder.getStatusColor(item.getStatus()));
        holder.bindTotalMessage(item.getStatus(), item.getCount(), item.getMaxCount(), item.getOrigin().getUpperAmount());
        holder.bindAvailableTime(formatExpireDate(item.getStartTime(), item.getEndTime()), item.getStatus());
        holder.bindDetailMessage(item.getCouponDetail());
        holder.bindDetailTitle(ResourceUtils.getString(R.string.mobile_member_see_detail), item.isDetailExpand());
        holder.bindDescription(item.getDescription(), item.getUnavailableMsg(), item.getStatus());
        holder.bindUnavailableTitle(item.isUnavailableExpand());
        holder.bindDetailClickListener(detailExpandListener);
        holder.bindUnavailableClickListener(unavailableExpandListener);

        // Example: maxCount 3 gives the max-count tips formatted with 3, while maxCount 0 or less
        // leaves the tips empty.
        String tips = "";
        if (item.getMaxCount() > 0) {
            tips = ResourceUtils.getString(R.string.mobile_member_discount_max_count_tips, item.getMaxCount());
        }
        // Status 2 turns incrementing off; every other status allows it.
        holder.bindNumberPeek(item.getCurrentUse(), item.getMaxCount(), tips,
                item.getStatus() != 2, new NumberPeekCouponListener(holder));
        holder.itemView.setOnClickListener(selectClickListener);
        holder.applyCouponStyle(item.getStatus());
        // The position tag is written last, after the listeners are set. The listeners read it
        // only when an event fires, so they always see the latest bind of this view.
        holder.itemView.setTag(position);
    }

    /**
     * Returns an empty string whenever startTime or endTime is 0 or less. When both times are
     * positive, both are formatted as yyyy/MM/dd into the range string.
     */
    private String formatExpireDate(long startTime, long endTime) {
        if (startTime > 0) {
            if (endTime > 0) {
                //有生效开始时间 && 有失效截止时间
                return ResourceUtils.getString(R.string.mobile_member_coupon_item_expire_date,
                        DateUtils.format(startTime, "yyyy/MM/dd"),
                        DateUtils.format(endTime, "yyyy/MM/dd"));
            } else {
                // No end time: there is no date to show, so the line stays empty.
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * A new instance is created on every bind and tied to one holder. It finds its item through
     * the holder's current tag, so a recycled holder acts on the item it now shows.
     */
    private class NumberPeekCouponListener implements NumberPeekLayout.NumberPeekCallback {
        private MemberDiscountViewHolder holder;

        public NumberPeekCouponListener(MemberDiscountViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onNumberInput(NumberInputDialog dialog, View view, double data) {
            return false;
        }

        @Override
        public boolean onPlusIntercept(View view, int data) {
            MemberCouponDetail item = getCurrentDetail();
            if (item != null) {
                CouponSummaryVO.CouponItem couponItem = item.addSelectCoupon();
                if (actionListener != null) {
                    actionListener.onCouponSelected(item, couponItem != null ? couponItem.getCouponId() : 0L);
                }
            }
            return true;
        }

        @Override
        public boolean onReduceIntercept(View view, int data) {
            MemberCouponDetail item = getCurrentDetail();
            if (item != null) {
                CouponSummaryVO.CouponItem couponItem = item.removeSelectCoupon();
                if (actionListener != null && couponItem != null) {
                    List<Long> couponIds = new ArrayList<>();
                    couponIds.add(couponItem.getCouponId());
                    actionListener.onCouponRemoved(item, couponIds);
                }
            }
            return true;
        }

        @Override
        public void onCountUpdated(View view, int count) {
        }

        private MemberCouponDetail getCurrentDetail() {
            int position = getCurrentPosition();
            return getItem(position);
        }

        /**
         * Returns -1 when the holder, its view or the tag is missing, and getItem turns -1 into
         * null.
         */
        private int getCurrentPosition() {
            if (holder == null || holder.itemView == null || holder.itemView.getTag() == null) {
                return -1;
            }
            return (int) holder.itemView.getTag();
        }
    }

    public interface CouponActionListener {
        void onCouponSelected(MemberCouponDetail detail, long couponId);

        void onCouponRemoved(MemberCouponDetail detail, List<Long> couponId);
    }
}
