/*
 * Brings the station up and down with the local server. start resets the download status, hands
 * the goods service to the manager, then connects the signal station with the manager as message
 * processor; stop releases the station. The order matters because handset messages can arrive once
 * connect returns, and dish lookups need the goods service.
 */
package com.sankuai.sjst.rms.ls.dcb.service;

import com.sankuai.erp.wx.SignalStation;
import com.sankuai.erp.wx.bean.DriverType;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterface;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 点菜宝启动：本地服务启动时把下发状态复位为未下载，把点菜的商品服务交给点菜宝的业务处理器，
 * 再连上美团基站（USB 串口），基站收到的点菜宝消息交给业务处理器；没有 Android 环境（Context）时基站不接入
 */
@Singleton
public class DianCaiBaoStartService {

    private static final Logger log = LoggerFactory.getLogger(DianCaiBaoStartService.class);

    @Inject
    DianCaiBaoService dianCaiBaoService;

    @Inject
    DianCaiBaoManager dianCaiBaoManager;

    @Inject
    IGoodsService goodsService;

    @Inject
    LoginInterface loginInterface;

    @Inject
    DcbPermissionService dcbPermissionService;

    @Inject
    public DianCaiBaoStartService() {
    }

    public void start() {
        dianCaiBaoService.stopDownload();
        dianCaiBaoManager.setGoodsService(goodsService);
        try {
            // An IllegalArgumentException from connect is logged and not rethrown, so startup
            // continues without a station.
            SignalStation.getInstance().connect(DriverType.MT_AP, dianCaiBaoManager);
        } catch (IllegalArgumentException e) {
            log.warn("点菜宝基站未接入: {}", e.getMessage());
        }
    }

    /** 本地服务停止时断开基站 */
    public void stop() {
        try {
            // Release failures of the same kind are only logged, so the rest of the server's
            // shutdown goes on.
            SignalStation.getInstance().release();
        } catch (IllegalArgumentException e) {
            log.warn("点菜宝基站未接入: {}", e.getMessage());
        }
    }
}
