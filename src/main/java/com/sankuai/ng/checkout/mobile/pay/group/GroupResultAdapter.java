/*
 * Shows group-buying coupon results in a RecyclerView, with one row per CouponRevokeItem showing
 * its code, price, a colored status label and an optional hint line. A list can arrive through the
 * constructor or through setItems. In both cases updateStatusAndSort first writes a sortOrder into
 * each item and sorts the list in place, so the caller's own list is reordered too.
 * onBindViewHolder then hands each item to ViewHolder.bind, which chooses the label text, color
 * and hint from payStatus, payDetailType, paid, reason and revokeSource.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.hid.util.StringUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 团购券结果列表
 */
public class GroupResultAdapter extends RecyclerView.Adapter<GroupResultAdapter.ViewHolder> {

    private static final String TAG = "GroupResultAdapter";

    /**
     * Holds the caller's list itself, not a copy, so the sortOrder writes and the new order are
     * visible to the caller.
     */
    private List<CouponRevokeItem> items;

    /**
     * The list is ranked and sorted before the first bind, so row positions always match the
     * sorted order.
     */
    public GroupResultAdapter(List<CouponRevokeItem> items) {
        this.items = items;
        updateStatusAndSort(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_mobile_dialog_group_result_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing here.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<CouponRevokeItem> items) {
        this.items = items;
        updateStatusAndSort(items);
        // Uses a full refresh because sorting can move any item to a new position.
        notifyDataSetChanged();
    }

    /**
     * Maps each status to a rank and sorts ascending, so refunding rows (1) come first, then
     * verify or revoke failures (2), then verified or revoked rows (3). For example, statuses
     * PAID, REFUNDING, PAY_FAIL get ranks 3, 1, 2 and end up ordered REFUNDING, PAY_FAIL, PAID. An
     * item whose status matches none of these keeps its previous sortOrder, which is 0 for a new
     * item, so it sorts ahead of every ranked row.
     */
    private void updateStatusAndSort(List<CouponRevokeItem> items) {
        // 设置sortOrder.
        for (CouponRevokeItem item : items) {
            // 是否为撤销中.
            if (item.payStatus == OrderPayStatusEnum.REFUNDING.getStatus()) {
                item.sortOrder = 1;
            }
            // 是否为验券失败或撤销失败.
            if (item.payStatus == OrderPayStatusEnum.PAY_FAIL.getStatus() || item.payStatus == OrderPayStatusEnum.REFUND_FAIL.getStatus()) {
                item.sortOrder = 2;
            }
            // 是否为已验券或已撤销.
            if (item.payStatus == OrderPayStatusEnum.PAID.getStatus() || item.payStatus == OrderPayStatusEnum.CANCEL.getStatus()) {
                item.sortOrder = 3;
            }
        }
        // 通过sortOrder升序进行排序.
        Collections.sort(items, new Comparator<CouponRevokeItem>() {
            @Override
            public int compare(CouponRevokeItem o1, CouponRevokeItem o2) {
                return (o1.sortOrder - o2.sortOrder);
            }
        });
    }

    /**
     * Caches the four text views of one row; because RecyclerView reuses holders, bind must reset
     * every view state it can change.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView couponCodeView;
        private TextView priceView;
        private TextView revokeStateView;
        private TextView errorView;

        private Context context;

        ViewHolder(@NonNull View view) {
            super(view);
            couponCodeView = view.findViewById(R.id.tv_coupon_code);
            priceView = view.findViewById(R.id.tv_price);
            revokeStateView = view.findViewById(R.id.tv_revoke_state);
            errorView = view.findViewById(R.id.tv_error_msg);
            context = view.getContext();
        }

        void bind(@NonNull CouponRevokeItem item) {
            // The price shows only for the three cash coupon types. INVISIBLE, unlike GONE, still
            // reserves the view's space in the row.
            if (item.payDetailType == PayDetailTypeEnum.COUPON_CASH.getType() || item.payDetailType == PayDetailTypeEnum.KOUBEI_CASH.getType() || item.payDetailType == PayDetailTypeEnum.DOUYIN_CASH.getType()) {
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setVisibility(View.INVISIBLE);
            }
            // The hint line is hidden first and only re-shown by individual branches, so a reused
            // row never keeps a stale hint.
            errorView.setVisibility(View.GONE);
            // Revoked and verified rows share showRevokeConflict; revoke-failed and verify-failed
            // rows share showPayError, which shows the item's reason.
            if (item.payStatus == OrderPayStatusEnum.CANCEL.getStatus()) {
                showRevokeConflict(item);
                revokeStateView.setText(R.string.nw_checkout_group_revoke_success);
                revokeStateView.setTextColor(ResourceUtils.getColor(R.color.widgetSuccessColor));
            } else if (item.payStatus == OrderPayStatusEnum.REFUND_FAIL.getStatus()) {
                showPayError(item);
                revokeStateView.setText(R.string.nw_checkout_group_revoke_fail);
                revokeStateView.setTextColor(ResourceUtils.getColor(R.color.widgetCautionColor));
            } else if (item.payStatus == OrderPayStatusEnum.REFUNDING.getStatus()) {
                errorView.setVisibility(View.GONE);
                revokeStateView.setText(R.string.nw_checkout_group_revoke_ing);
                revokeStateView.setTextColor(ResourceUtils.getColor(R.color.nw_checkout_group_coupon_canceling));

                // Only refunding rows flagged paid get the link-colored query hint; fromPayResult
                // always sets paid to true.
                if (item.paid) {
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(R.string.nw_checkout_group_revoke_ing_query);
                    errorView.setTextColor(ResourceUtils.getColor(R.color.widgetLinkColor));
                }
            } else if (item.payStatus == OrderPayStatusEnum.PAID.getStatus()) {
                revokeStateView.setText(ResourceUtils.getString(R.string.nw_checkout_group_verify_success));
                revokeStateView.setTextColor(ResourceUtils.getColor(R.color.widgetSuccessColor));
                showRevokeConflict(item);
            } else if (item.payStatus == OrderPayStatusEnum.PAY_FAIL.getStatus()) {
                revokeStateView.setText(ResourceUtils.getString(R.string.nw_checkout_group_verify_failed));
                revokeStateView.setTextColor(ResourceUtils.getColor(R.color.widgetCautionColor));
                showPayError(item);
            } else {
                // Unrecognized statuses are logged as JSON and the label text is cleared, so a
                // reused row shows no stale status.
                Logger2.e(TAG, "setData: " + JsonUtils.toJson(item));
                revokeStateView.setText("");
            }
            // The code and price are set for every status, including unrecognized ones.
            couponCodeView.setText(item.couponCode);
            priceView.setText(item.dealValue);
        }

        private void showPayError(CouponRevokeItem groupCouponRevokeVO) {
            // TextUtils.isEmpty is true for both null and empty reasons, so either one hides the
            // hint.
            errorView.setVisibility(TextUtils.isEmpty(groupCouponRevokeVO.reason) ? View.GONE : View.VISIBLE);
            errorView.setText(groupCouponRevokeVO.reason);
            errorView.setTextColor(ResourceUtils.getColor(R.color.widgetAssistTextColor));
        }

        private void showRevokeConflict(CouponRevokeItem item) {
            // 撤销来源为空或为MS_PLAT时不提示
            boolean isRevokeBm = StringUtils2.isEqual(item.revokeSource, "MS_PLAT") || StringUtils.isEmpty((CharSequence) item.revokeSource);
            errorView.setVisibility(isRevokeBm ? View.GONE : View.VISIBLE);
            if (!isRevokeBm) {
                String msg = revokeConflictMessage(item);
                errorView.setText(msg);
                errorView.setTextColor(ResourceUtils.getColor(R.color.widgetAssistTextColor));
            }
        }

        @NotNull
        private String revokeConflictMessage(@NonNull CouponRevokeItem item) {
            // Returns the same fixed text for every item; the argument is not read.
            return "团购券已在其他系统撤销，本次生成的团购券退款流水可能不准确。为避免对账不准，请以后在收银系统中撤销";
        }
    }
}
