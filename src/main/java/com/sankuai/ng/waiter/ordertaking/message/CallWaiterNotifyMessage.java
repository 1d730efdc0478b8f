/*
 * Holds the fields for one call-waiter notification: time, title, content, ticker and a raw extra
 * string. The extra is returned as Serializable under the fixed key data, which
 * CallWaiterMsgActivity reads back with getStringExtra.
 */
package com.sankuai.ng.waiter.ordertaking.message;

import com.meituan.android.time.ServerClock;

import java.io.Serializable;

/**
 * 呼叫服务员消息
 */
public class CallWaiterNotifyMessage {
    long time;
    String title;
    String content;
    String ticker;
    String extra;

    public CallWaiterNotifyMessage(long time, String title, String content, String ticker, String extra) {
        this.time = time;
        this.title = title;
        this.content = content;
        this.ticker = ticker;
        this.extra = extra;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCurrentTime() {
        return ServerClock.currentTimeMillis();
    }

    public String getTicker() {
        return ticker;
    }


    /**
     * Fixed key; it must match the name CallWaiterMsgActivity passes to getStringExtra.
     */
    public String getExtraKey() {
        return "data";
    }

    public Serializable getExtra() {
        return extra;
    }
}
