/*
 * Sits between the controller and DianCaiBaoManager for the station info and download status.
 * queryWxInfo returns the manager's snapshot taken under its lock. The start and stop methods only
 * flip the status string between the manager's two constants. Both writes go through the manager's
 * synchronized setter, so a concurrent query sees either the old status or the new one.
 */
package com.sankuai.sjst.rms.ls.dcb.service;

import com.sankuai.erp.wx.bean.WxInfoBean;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.permission.service.PermissionService;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 点菜宝业务：基站信息，开始/停止向点菜宝下发配置
 */
@Singleton
public class DianCaiBaoService {

    @Inject
    TableService.Iface tableService;

    @Inject
    IGoodsSalePlanService goodsSalePlanService;

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    IGoodsService goodsService;

    @Inject
    DianCaiBaoManager dianCaiBaoManager;

    @Inject
    PermissionService permissionService;

    @Inject
    PrintInterface printInterface;

    @Inject
    ConfigService configService;

    @Inject
    public DianCaiBaoService() {
    }

    public WxInfoBean queryWxInfo() {
        return dianCaiBaoManager.getWxInfo();
    }

    /**
     * Only changes the status text; nothing in this class sends menu or table data.
     */
    public void startDownload() {
        dianCaiBaoManager.setDownloadStatus(DianCaiBaoManager.DOWNLOADING);
    }

    /**
     * DianCaiBaoStartService.start also calls this at startup to reset the status.
     */
    public void stopDownload() {
        dianCaiBaoManager.setDownloadStatus(DianCaiBaoManager.DOWNLOAD_IDLE);
    }
}
