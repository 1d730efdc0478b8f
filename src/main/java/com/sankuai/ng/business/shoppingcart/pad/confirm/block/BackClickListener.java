/*
 * Forwards back-button clicks to TitleBlock.onBackClick, which finishes the hosting activity
 * without saving the order.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final TitleBlock block;
    public BackClickListener(TitleBlock block) {
        this.block = block;
    }
    public void onClick(View v){
        block.onBackClick(v);}
}
