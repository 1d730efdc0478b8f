package com.meituan.android.common.statistics.entity;

import java.util.Map;

/**
 * 替身（stand-in for the maker's statistics SDK）：一条统计事件（种类、页面、元素、标识、时间与参数）；
 * 没有统计服务，只随上报调用传递。
 */
public class EventInfo {
    public EventName nm;
    public String val_cid;
    public String val_bid;
    public String element_id;
    public long tm;
    public Map<String, Object> val_lab;
}
