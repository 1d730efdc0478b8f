/*
 * Holds the display text for one trade record row: status, amount, a time formatted as MM/dd
 * HH:mm, and an ordered list of label and value pairs.
 */
package com.sankuai.ng.checkout.service.common.bean;

import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TradeRecordVo {

    private String mStatusStr;
    private String mAmountStr;
    private List<Pair<String, String>> mSubInfo;

    public String getFormatTime() {
        return mFormatTime;
    }

    /**
     * Only the formatted string is kept, so getFormatTime returns null until setTime is called.
     */
    public void setTime(long time) {
        mFormatTime = DateUtils.getDateFormat("MM/dd HH:mm").format(new Date(time));
    }

    private String mFormatTime;

    public String getStatusStr() {
        return mStatusStr;
    }

    public void setStatusStr(String statusStr) {
        mStatusStr = statusStr;
    }

    public String getAmountStr() {
        return mAmountStr;
    }

    public void setAmountStr(String amountStr) {
        mAmountStr = amountStr;
    }

    /**
     * The list is created on the first add, so getSubInfo returns null when nothing has been
     * added.
     */
    public void addSubInfo(Pair<String, String> subInfo) {
        if (mSubInfo == null)
            mSubInfo = new ArrayList<>();
        mSubInfo.add(subInfo);
    }

    public List<Pair<String,String>> getSubInfo() {
        return mSubInfo;
    }
}
