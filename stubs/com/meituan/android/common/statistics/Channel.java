package com.meituan.android.common.statistics;

import com.meituan.android.common.statistics.entity.EventInfo;

import java.util.Map;

/**
 * 替身（stand-in for the maker's statistics SDK channel）：没有统计服务，写入的事件不上报。
 */
public final class Channel {

    private final String name;

    Channel(String name) {
        this.name = name;
    }

    public void writeEvent(String pageKey, String tag, Map<String, Object> custom, String value) {
    }

    public void writePageView(String pageKey, String cid, Map<String, Object> valLab) {
    }

    public void writePageDisappear(String pageKey, String cid, Map<String, Object> valLab) {
    }

    public void writeModelView(String pageKey, String bid, Map<String, Object> valLab, String cid) {
    }

    public void writeModelClick(String pageKey, String bid, Map<String, Object> valLab, String cid) {
    }

    public void writeModelExit(String pageKey, String bid, Map<String, Object> valLab, String cid) {
    }

    public void writeOrder(String pageKey, String bid, Map<String, Object> valLab, String cid) {
    }

    public void writePay(String pageKey, String bid, Map<String, Object> valLab, String cid) {
    }

    public void writeEvent(String pageKey, EventInfo eventInfo) {
    }

    public void writeEvent(EventInfo eventInfo) {
    }
}
