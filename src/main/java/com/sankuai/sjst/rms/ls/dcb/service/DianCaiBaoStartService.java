package com.sankuai.sjst.rms.ls.dcb.service;

import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterface;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 点菜宝启动：本地服务启动时把下发状态复位为未下载，把点菜的商品服务交给点菜宝的业务处理器
 */
@Singleton
public class DianCaiBaoStartService {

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
    }
}
