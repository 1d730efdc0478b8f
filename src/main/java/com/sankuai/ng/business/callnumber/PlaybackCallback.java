package com.sankuai.ng.business.callnumber;

public interface PlaybackCallback {
    void onDone();
}
