/*
 * Forwards clicks on the multi-fee row to ServiceFeeBlock.showServiceFeeDialog, passing the item
 * list captured when the listener was made during rendering.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.view.View;

import java.util.List;

class ServiceFeeClickListener implements View.OnClickListener {
    private final ServiceFeeBlock block;
    private final List serviceFees;
    public ServiceFeeClickListener(ServiceFeeBlock block, List serviceFees) {
        this.block = block;
        this.serviceFees = serviceFees;
    }
    public void onClick(View v){
        block.showServiceFeeDialog(serviceFees, v);}
}
