/*
 * Binds each OrderPayBean row of the trade-record list to one item layout, showing the sub-record
 * block only for beans flagged isCommonSubRecord that also carry a non-null commonSubRecord.
 * bindItem fills the time, status and amount from that TradeRecordVo and passes its sub-info pairs
 * to bindSubInfo, which fills at most two name/amount slots. Holders are reused between rows, so
 * every branch sets visibility explicitly and no row keeps a block or slot left over from an
 * earlier item.
 */
package com.sankuai.ng.checkout.pad.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter2;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.TradeRecordVo;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.List;

/**
 * Every row uses the same layout, so getItemLayoutId ignores the position it is given.
 */
public class TradeRecordAdapter extends BaseRecyclerAdapter2<OrderPayBean> {
    public TradeRecordAdapter(@Nullable List<OrderPayBean> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.ck_dialog_trade_record_detail_item;
    }

    @Override
    public void bindItem(BaseViewHolder holder, OrderPayBean item, int position) {
        // A null item, an unflagged item and a flagged item without commonSubRecord all take the
        // else branch and hide the whole block.
        if(item != null && item.isCommonSubRecord && item.commonSubRecord != null){
            holder.findView(R.id.ll_common_sub_record_root).setVisibility(View.VISIBLE);
            TradeRecordVo tradeRecordVo = item.commonSubRecord;
            holder.findView(R.id.ll_sub_record_main).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_sub_record_time, tradeRecordVo.getFormatTime());
            holder.setText(R.id.tv_sub_record_status, tradeRecordVo.getStatusStr());
            holder.setText(R.id.tv_sub_record_amount, tradeRecordVo.getAmountStr());
            bindSubInfo(holder, tradeRecordVo.getSubInfo());
        }else{
            // Hiding the block here matters because a reused holder may still be showing an
            // earlier row's sub-record.
            holder.findView(R.id.ll_common_sub_record_root).setVisibility(View.GONE);
        }
    }

    /**
     * Both slots are hidden first, so an empty or all-null list shows neither, and a list with one
     * usable entry shows only the first slot. For example, [null, A, B, C] puts A in slot one and
     * B in slot two, and C is never read.
     */
    public void bindSubInfo(BaseViewHolder holder, List<Pair<String, String>> subInfo){
        holder.findView(R.id.ll_sub_record_info1).setVisibility(View.GONE);
        holder.findView(R.id.ll_sub_record_info2).setVisibility(View.GONE);
        if(!CollectionUtils2.isEmpty(subInfo)){
            Pair<String, String> frist = null;
            Pair<String, String> second = null;
            // only the first two non-null entries are shown
            for (Pair<String, String> info : subInfo) {
                if(info == null){
                    continue;
                }
                if(frist == null){
                    frist = info;
                }else if(second == null){
                    second = info;
                    break;
                }
            }
            if(frist != null){
                holder.findView(R.id.ll_sub_record_info1).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_sub_record_info1_name, frist.first);
                holder.setText(R.id.tv_sub_record_info1_amount, frist.second);
            }
            if(second != null){
                holder.findView(R.id.ll_sub_record_info2).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_sub_record_info2_name, second.first);
                holder.setText(R.id.tv_sub_record_info2_amount, second.second);
            }
        }
    }

    /**
     * PAID maps to the pay-success string and CANCEL to the refund-success string; any other
     * status falls back to OrderPayStatusEnum.getName.
     */
    private String getStatusText(int status) {
        if (status == OrderPayStatusEnum.PAID.getStatus()) {
            return ResourceUtils.getString(R.string.nw_checkout_pay_success);
        } else if (status == OrderPayStatusEnum.CANCEL.getStatus()) {
            return ResourceUtils.getString(R.string.nw_checkout_refund_success);
        }
        return OrderPayStatusEnum.getName(status);
    }

}
