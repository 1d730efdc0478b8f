/*
 * Runnable posted to the main looper by PadTableMainFragment.isEventEnabled; run triggers the
 * table selection tip.
 */
package com.sankuai.ng.pad.table;

class ShowTableSelectTipRunnable implements Runnable {

    private final PadTableMainFragment mainFragment;

    public ShowTableSelectTipRunnable(PadTableMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void run() {
        this.mainFragment.disposeSubscriptions();
    }
}
