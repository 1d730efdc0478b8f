/*
 * Binds each OrderServiceFee in the given list to one row. onCreateViewHolder inflates the item
 * layout and caches its two text views in a FeeViewHolder. onBindViewHolder then fills in the
 * fee's name and the rule text built by ServiceFeeTextFormatter. The list is held by reference and
 * read again on every bind.
 */
package com.sankuai.ng.checkout.pad.view.servicefee;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

import java.util.List;

class FeeListAdapter extends RecyclerView.Adapter<FeeListAdapter.FeeViewHolder> {
    private List<OrderServiceFee> fees;
    private Context context;

    FeeListAdapter(List<OrderServiceFee> fees, Context context) {
        this.fees = fees;
        this.context = context;
    }

    @Override
    @NonNull
    public FeeListAdapter.FeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.ck_dialog_fragment_service_fee_list_item, parent, false);
        return new FeeListAdapter.FeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeListAdapter.FeeViewHolder holder, int position) {
        // position is always below getItemCount, so this get stays in range as long as the list is
        // not changed underneath the adapter.
        OrderServiceFee fee = (OrderServiceFee)this.fees.get(position);
        holder.nameView.setText(fee.name);
        // The fee's rule is passed on unchecked, and formatRule reads rule.type at once.
        holder.ruleView.setText(ServiceFeeTextFormatter.formatRule(fee.rule));
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows whenever CollectionUtils2.isEmpty is true for the list, so an empty list
        // shows no rows and get is never called.
        return CollectionUtils2.isEmpty(this.fees) ? 0 : this.fees.size();
    }

    /**
     * Looks up the name and rule views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    static class FeeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView ruleView;

        FeeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView)itemView.findViewById(R.id.nw_tv_service_fee_name);
            this.ruleView = (TextView)itemView.findViewById(R.id.nw_tv_service_fee_rule);
        }
    }
}
