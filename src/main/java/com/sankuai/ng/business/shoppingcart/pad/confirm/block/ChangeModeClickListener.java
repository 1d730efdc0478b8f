/*
 * Forwards clicks on the change-mode layout to TitleBlock.onChangeModeClick, which opens
 * verification and saves the order only after it succeeds.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.view.View;

class ChangeModeClickListener implements View.OnClickListener {
    private final TitleBlock block;
    public ChangeModeClickListener(TitleBlock block) {
        this.block = block;
    }
    public void onClick(View v){
        block.onChangeModeClick(v);}
}
