package com.sankuai.sjst.rms.ls.dcb.manager;

import com.sankuai.erp.wx.bean.WxInfoBean;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterface;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionService;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 点菜宝基站的运行状态：基站信息（版本、信道、编号、是否连上、串口是否打开）与向点菜宝下发配置（菜品、桌台）的状态
 */
@Singleton
public class DianCaiBaoManager {

    public static final String DOWNLOAD_IDLE = "未下载";

    public static final String DOWNLOADING = "下载中";

    @Inject
    OrderInterface orderInterface;

    @Inject
    TableService.Iface tableService;

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    DcbPermissionService dcbPermissionService;

    @Inject
    LoginInterface loginInterface;

    @Inject
    CloudApi cloudApi;

    @Inject
    ConfigServiceRemote configServiceRemote;

    private final WxInfoBean wxInfo = new WxInfoBean();

    @Inject
    public DianCaiBaoManager() {
        wxInfo.setDownloadStatus(DOWNLOAD_IDLE);
    }

    public synchronized WxInfoBean getWxInfo() {
        WxInfoBean copy = new WxInfoBean();
        copy.setWxInfo(wxInfo.getWxInfo());
        copy.setWxVersion(wxInfo.getWxVersion());
        copy.setChannel(wxInfo.getChannel());
        copy.setWxId(wxInfo.getWxId());
        copy.setDownloadStatus(wxInfo.getDownloadStatus());
        copy.setServiceConnected(wxInfo.isServiceConnected());
        copy.setCOMOpened(wxInfo.isCOMOpened());
        return copy;
    }

    public synchronized void setDownloadStatus(String status) {
        wxInfo.setDownloadStatus(status);
    }
}
