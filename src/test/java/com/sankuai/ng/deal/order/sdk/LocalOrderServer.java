/*
 * 测试用的本地服务：服务端测试共用的 OrderTestServer（订单、桌台、配置、帐号、商品、推送各库建在临时目录的 SQLite 上，
 * 开台与正餐下单两个接口由 127.0.0.1 上的 Jetty 对外）。
 * 桌台库里有大厅（区域 1）的 A1（101 号桌，4 座）；帐号库里有 7 号员工张三。
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.service.OrderTestServer;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import java.io.File;
import java.util.Collections;

final class LocalOrderServer {

    private final File dataDir;

    private OrderTestServer server;

    LocalOrderServer(File dataDir) {
        this.dataDir = dataDir;
    }

    int getPort() {
        return server.getPort();
    }

    OrderDao getOrderDao() {
        return server.getOrderDao();
    }

    /** 9 号门店 101 号桌当前的桌台信息（状态、订单） */
    TableComboTO table101() throws Exception {
        return server.getOrderTableService().getTableComboTOList(9, Collections.singletonList(101L))
                .getTableComboTOs().get(0);
    }

    void stop() throws Exception {
        server.stop();
    }

    void start() throws Exception {
        server = new OrderTestServer(dataDir);
        server.start();
    }
}
