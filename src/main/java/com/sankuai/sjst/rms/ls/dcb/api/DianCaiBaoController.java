/*
 * Gives HTTP callers the station info and lets them start or stop the download. Every endpoint
 * delegates to DianCaiBaoService and answers with a fresh snapshot of the station state, so start
 * and stop return the status as it is after the change.
 */
package com.sankuai.sjst.rms.ls.dcb.api;

import com.sankuai.erp.wx.bean.WxInfoBean;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 点菜宝接口：基站信息，开始/停止向点菜宝下发配置
 */
@RestController
@Singleton
public class DianCaiBaoController {

    @Inject
    DianCaiBaoService dianCaiBaoService;

    @Inject
    public DianCaiBaoController() {
    }

    public WxInfoBean wxInfo() {
        return dianCaiBaoService.queryWxInfo();
    }

    public WxInfoBean startDownload() {
        dianCaiBaoService.startDownload();
        // Queried after the change, so the returned snapshot already carries the new download
        // status.
        return dianCaiBaoService.queryWxInfo();
    }

    public WxInfoBean stopDownload() {
        dianCaiBaoService.stopDownload();
        return dianCaiBaoService.queryWxInfo();
    }
}
