/*
 * Cat 上报通道：CatInit 把 CatMonitorService 装进 CatMonitorManager，RmsMonitorReporter 经它上报。
 */
package com.sankuai.ng.business.common.monitor.cat;

import java.util.List;

public interface CatSender {

    void reportInfo(CatMessage catMessage);

    void reportDns(String domain, List<String> cnames);
}
