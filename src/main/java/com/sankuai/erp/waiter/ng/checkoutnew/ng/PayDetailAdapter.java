/*
 * Binds each OrderPayBean into a pay-result row in one of two modes, chosen by the pay status. A
 * paying or refunding row shows only a result-query prompt. Any other row shows the signed amount
 * and an optional view-more link. Click handlers are attached once per holder and look up the bean
 * by the holder's position at tap time, so they stay right after the holder is reused for another
 * row.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.List;

/**
 * The paid records of the older checkout page (NewCheckoutFragment), one row per OrderPayBean: the pay's
 * name and amount (a change record, type 2, with a leading minus) with a delete button; a pay still paying
 * or refunding shows the result query instead; a group purchase or a pay with refunds shows "view more".
 * Delete, query and view-more taps go to the three listeners with the row's bean.
 */
public class PayDetailAdapter extends ItemListAdapter<OrderPayBean> {
    private ItemListAdapter.OnItemClickListener<OrderPayBean> deleteListener;
    private ItemListAdapter.OnItemClickListener<OrderPayBean> payQueryListener;
    /**
     * Each of the three listeners may stay null, and then taps on that control do nothing.
     */
    private ItemListAdapter.OnItemClickListener<OrderPayBean> detailListener;

    public PayDetailAdapter(List<OrderPayBean> items) {
        super(items);
    }

    public void setDeleteListener(ItemListAdapter.OnItemClickListener<OrderPayBean> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPayQueryListener(ItemListAdapter.OnItemClickListener<OrderPayBean> payQueryListener) {
        this.payQueryListener = payQueryListener;
    }

    public void setDetailListener(ItemListAdapter.OnItemClickListener<OrderPayBean> detailListener) {
        this.detailListener = detailListener;
    }

    public void setData(List<OrderPayBean> data) {
        setItems(data);
    }

    @Override
    public void bindItem(ItemViewHolder holder, OrderPayBean item, int position) {
        OrderPay orderPay = item.orderPay;
        holder.setTextById(R.id.tv_pay_name, PayResultUtils.getPayName(orderPay));
        boolean paying = orderPay.getStatus() == OrderPayStatusEnum.PAYING.getStatus();
        boolean refunding = orderPay.getStatus() == OrderPayStatusEnum.REFUNDING.getStatus();
        // Both containers are switched from the same condition, so exactly one of them is visible
        // on every row.
        holder.findView(R.id.ll_paid).setVisibility(paying || refunding ? View.GONE : View.VISIBLE);
        holder.findView(R.id.ll_paying_refunding).setVisibility(paying || refunding ? View.VISIBLE : View.GONE);
        if (paying || refunding) {
            // Paying and refunding get different prompts. The early return skips the amount and
            // view-more binding entirely.
            holder.findView(R.id.tv_pay_query, TextView.class).setText(paying
                    ? R.string.nw_checkout_pay_result_query_2 : R.string.nw_checkout_refund_result_query);
            return;
        }
        // payed is in cents. For a type-2 record the text becomes "-" followed by the "¥" amount,
        // and every other type is shown unsigned.
        String amount = "¥" + MoneyUtils.formatCents(orderPay.getPayed(), true);
        holder.setTextById(R.id.tv_pay_count, orderPay.getType() == 2 ? "-" + amount : amount);
        // Either related refunds or a group-purchase pay type is enough to show view more; only a
        // pay with neither hides it.
        boolean viewMore = !CollectionUtils2.isEmpty(item.relatedRefundsPays) || PayTypeHelper.isGroupPayType(orderPay.getPayType());
        holder.findView(R.id.view_more).setVisibility(viewMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewHolderCreated(ItemViewHolder holder) {
        super.onViewHolderCreated(holder);
        // Set once here rather than in bindItem, so a rebind does not create new listeners; the
        // row is resolved later from the holder.
        holder.findView(R.id.ll_delete).setOnClickListener(v -> notify(deleteListener, holder));
        holder.findView(R.id.tv_pay_query).setOnClickListener(v -> notify(payQueryListener, holder));
        holder.findView(R.id.view_more).setOnClickListener(v -> notify(detailListener, holder));
    }

    private void notify(ItemListAdapter.OnItemClickListener<OrderPayBean> listener, ItemViewHolder holder) {
        // getLayoutPosition is negative while the holder has no laid-out position, for example
        // during removal. Such taps are ignored rather than indexing items with -1.
        int position = holder.getLayoutPosition();
        if (listener != null && position >= 0) {
            listener.onItemClick(holder.itemView, position, items.get(position));
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.ck_mobile_common_checkout_pay_result_item;
    }
}
