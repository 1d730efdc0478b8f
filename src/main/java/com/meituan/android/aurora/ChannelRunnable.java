/*
 * Runnable that carries an Aurora and a ChannelInfo, so sendChannelInfo can hand the save to an
 * executor; run simply calls saveChannelInfo on the executor's thread.
 */
package com.meituan.android.aurora;

final class ChannelRunnable implements Runnable {

    private final Aurora aurora;
    private final ChannelInfo channelInfo;

    private ChannelRunnable(Aurora aurora, ChannelInfo channelInfo) {
        this.aurora = aurora;
        this.channelInfo = channelInfo;
    }

    public static Runnable create(Aurora aurora, ChannelInfo channelInfo) {
        return new ChannelRunnable(aurora, channelInfo);
    }

    private static Runnable createDelayed(Aurora aurora, ChannelInfo channelInfo) {
        return new ChannelRunnable(aurora, channelInfo);
    }

    @Override
    public void run() {
        aurora.saveChannelInfo(channelInfo);
    }

}
