package com.sankuai.ng.business.callnumber;

interface PlaybackCallback {
    void onDone();
}
