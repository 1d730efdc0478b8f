/*
 * Runnable posted by PickNormalGoodsDialog that rechecks footer shadow visibility once layout has
 * settled.
 */
package com.sankuai.ng.business.shoppingcart.pad.single;

class FooterRefreshTask implements Runnable {
    private final PickNormalGoodsDialog dialog;

    public FooterRefreshTask(PickNormalGoodsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.updateFooterVisibility();
    }
}
