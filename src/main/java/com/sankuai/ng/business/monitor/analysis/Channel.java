/*
 * 埋点通道：按事件类型上报。tag 为页面标识，bid 为事件 id，cid 为页面 id，args 为附带字段。
 * MV 曝光、MC 点击、BO 业务事件、BP 业务参数、ME 自定义事件、PV 页面进入、PD 页面离开。
 */
package com.sankuai.ng.business.monitor.analysis;

import java.util.Map;

public interface Channel {

    void reportMv(String tag, String bid, String cid, Map<String, Object> args);

    void reportMc(String tag, String bid, String cid, Map<String, Object> args);

    void reportBo(String tag, String bid, String cid, Map<String, Object> args);

    void reportBp(String tag, String bid, String cid, Map<String, Object> args);

    void reportMe(String tag, String bid, String cid, Map<String, Object> args);

    void reportPv(String tag, String cid, Map<String, Object> args);

    void reportPd(String tag, String cid, Map<String, Object> args);
}
