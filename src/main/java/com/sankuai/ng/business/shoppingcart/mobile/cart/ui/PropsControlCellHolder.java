/*
 * Shows one row of the props-control list: a left text with the item's title and a right text
 * built from flag bits in the item's check result. create inflates the row layout and wraps it in
 * a holder. bind fills both texts only when both views were found and the item is non-null;
 * otherwise the row keeps whatever text it had.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

public class PropsControlCellHolder extends RecyclerView.ViewHolder {

    private TextView leftText;
    private TextView rightText;

    public PropsControlCellHolder(View itemView) {
        super(itemView);
        leftText = itemView.findViewById(R.id.props_control_cell_left);
        rightText = itemView.findViewById(R.id.props_control_cell_right);
    }

    public static PropsControlCellHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.shopping_mobile_props_control_dialog_cell, parent, false);
        return new PropsControlCellHolder(view);
    }

    public void bind(PropsControlItem item) {
        if(leftText != null && rightText != null && item != null) {
            bindLeft(item);
            bindRight(item);
        }
    }

    private void bindLeft(PropsControlItem item) {
        leftText.setText(item.getTitle());
    }

    private void bindRight(PropsControlItem item) {
        boolean noCooking = false;
        boolean noAdding = false;
        final StringBuffer sb = new StringBuffer();
        PropsControlCheckResult checkResult = item.getResult();
        // The result is read without a null check, so bind expects every item to carry a check
        // result.
        int code = checkResult.getCheckResult();
        // bit 1 and bit 2 of the check result choose the hint text
        noCooking = (code & 1) != 0;
        noAdding = (code & 2) != 0;
        if(noCooking) {
            sb.append("");
        }
        if(noAdding) {
            // The second piece depends on whether bit 1 is also set: code 3 appends the no-cooking
            // piece and then the combined piece, code 2 appends only the plain no-adding piece,
            // and code 0 leaves the right text empty.
            if(noCooking) {
                sb.append("");
            } else {
                sb.append("");
            }
        }

        rightText.setText(sb);
    }

}
