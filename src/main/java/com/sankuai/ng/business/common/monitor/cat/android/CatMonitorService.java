/*
 * Adapts CatMessage objects to the reporting methods inherited from BaseMonitorService: reportInfo validates a
 * message with CatUtil, logs it and passes its fields in a fixed order, while reportDns forwards
 * DNS data unchanged. The class is abstract, so subclasses supply the rest of the contract.
 */
package com.sankuai.ng.business.common.monitor.cat.android;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.sankuai.ng.business.common.monitor.cat.CatMessage;
import com.sankuai.ng.business.common.monitor.cat.CatSender;
import com.sankuai.ng.business.common.monitor.cat.CatUtil;
import com.sankuai.ng.common.log.Logger2;

import java.util.List;

/**
 * cat代理类
 */
public abstract class CatMonitorService extends BaseMonitorService implements CatSender {
    private static final String TAG = "monitor::CatMonitorService";

    public CatMonitorService(Context context, int eitherType, String eitherUrl) {
        super(context, eitherType, eitherUrl);
    }

    /**
     * 上报cat信息
     */
    @Override
    public final void reportInfo(CatMessage catMessage) {
        // Invalid messages (null, empty command, negative response time) are logged and dropped,
        // never sent.
        if (!CatUtil.isValid(catMessage)) {
            Logger2.warn(TAG, "report is invalid, " + catMessage);
            return;
        }
        Logger2.debug(TAG, "cat info " + catMessage);
        // The code argument is the HTTP status unless that status is 200, in which case it is the
        // business code; the ninth argument is always an empty string.
        pv4(catMessage.getTimestamp(),
                catMessage.getCommand(),
                catMessage.getNetwork(),
                catMessage.getType(),
                CatUtil.resolveStatusCode(catMessage.getStatusCode(), catMessage.getCode()),
                catMessage.getRequestBytes(),
                catMessage.getResponseBytes(),
                catMessage.getResponseTime(),
                "",
                catMessage.getExtra());
    }

    /**
     * 上传dns信息
     */
    @Override
    public void reportDns(String domain, List<String> cnames) {
        uploadDNS(domain, cnames);
    }
}
