/*
 * Binds each service fee item into a row that shows the fee name, its formatted rule and a
 * discount icon. Rows are inflated with the context passed in at construction. The view holder
 * looks up its three text views once per row. onBindViewHolder reads the OrderServiceFee inside
 * each item, sends its rule through ServiceFeeUtils.describeRule and lets DiscountIconUtils fill the
 * icon from the item's goods discount info.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block.servicefee;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ServiceFeeItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.utils.DiscountIconUtils;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.ServiceFeeUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

import java.util.List;

/**
 * 服务费列表适配器
 */
class ServiceFeeAdapter extends RecyclerView.Adapter<ServiceFeeAdapter.ServiceFeeViewHolder> {

    /**
     * The list is used as given. A null or empty list gives zero rows through getItemCount.
     */
    private List<ServiceFeeItemVO> items;

    private Context context;

    ServiceFeeAdapter(List<ServiceFeeItemVO> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ServiceFeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.shopping_dialog_fragment_service_fee_list_item, parent, false);
        return new ServiceFeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceFeeViewHolder holder, int position) {
        ServiceFeeItemVO serviceFeeItemVO = items.get(position);
        // The fee's fields are read directly, so every item must carry a non-null service fee.
        OrderServiceFee serviceFee = serviceFeeItemVO.getServiceFee();

        holder.nameView.setText(serviceFee.name);
        holder.ruleView.setText(ServiceFeeUtils.describeRule(serviceFee.rule));
        DiscountIconUtils.bind(holder.discountIconView, serviceFeeItemVO.getGoodsDiscountInfo());
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder is never called against it.
        return CollectionUtils2.isEmpty(items) ? 0 : items.size();
    }

    static class ServiceFeeViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, discountIconView, ruleView;

        ServiceFeeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.nw_tv_service_fee_name);
            this.ruleView = itemView.findViewById(R.id.nw_tv_service_fee_rule);
            this.discountIconView = itemView.findViewById(R.id.nw_tv_service_fee_discount_icon);
        }
    }

}
