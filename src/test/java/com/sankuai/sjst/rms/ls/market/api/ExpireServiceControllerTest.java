package com.sankuai.sjst.rms.ls.market.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.connection.JdbcConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.market.common.enums.ServicePackTypeEnum;
import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;
import com.sankuai.sjst.rms.ls.market.domain.ServiceExpireDO;
import com.sankuai.sjst.rms.ls.market.to.QueryExpireServiceListTO;
import com.sankuai.sjst.rms.ls.market.to.ServiceTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 到期服务列表：本门店的服务按剩余天数给出提示文案；已过期的单项服务不返回，已过期的基础服务同时进入弹窗列表
 */
public class ExpireServiceControllerTest {

    private static final long DAY = 86400000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ExpireServiceController controller;
    private ServiceExpireDao dao;

    @Before
    public void setUp() {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        login(9);
        List<Class> tables = new ArrayList<>();
        tables.add(ServiceExpireDO.class);
        JdbcConnectionSource connectionSource = new DefaultDataSourceStore.Builder().moduleName("Market")
                .createHelper(new DefaultDBCreateHelper(tables))
                .updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Market"))
                .build().getJDBCPooledConnectionSource();
        dao = new ServiceExpireDao();
        dao.setConnectionSource(connectionSource);
        dao.registerObserver(new SyncDaoObserver(dao));
        controller = new ExpireServiceController();
        controller.serviceExpireDao = dao;
    }

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    private static void login(int poiId) {
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(poiId);
        MasterPosContext.setUser(user);
    }

    private static ServiceExpireDO service(int serviceId, String name, ServicePackTypeEnum pack, long endDate) {
        ServiceExpireDO service = new ServiceExpireDO();
        service.setServiceId(serviceId);
        service.setServiceName(name);
        service.setServicePackType(pack.getCode());
        service.setStartDate(endDate - 365 * DAY);
        service.setEndDate(endDate);
        return service;
    }

    @Test
    public void listsServicesOfThisPoiWithTheirRemindText() throws Exception {
        long today = DateUtils.getTodayStartTime();
        dao.batchSave(Lists.newArrayList(
                service(1, "门店", ServicePackTypeEnum.BASIC, today + 3 * DAY + DAY / 2),
                service(2, "外卖", ServicePackTypeEnum.SINGLE, today + DAY / 2),
                service(3, "会员", ServicePackTypeEnum.SINGLE, today - DAY / 2)));
        login(10);
        dao.batchSave(Lists.newArrayList(service(4, "其他门店", ServicePackTypeEnum.SINGLE, today + 5 * DAY)));
        login(9);

        QueryExpireServiceListTO result = controller.queryExpireServiceList();

        List<ServiceTO> services = result.getServiceTOs();
        assertEquals(2, services.size());
        assertEquals("当前店铺还有3天到期，请联系销售人员购买", services.get(0).getOperationText());
        assertEquals("外卖今天即将到期，请联系销售人员购买", services.get(1).getOperationText());
        assertEquals(0, result.getPopUpServiceTOs().size());
    }

    @Test
    public void expiredBasicServiceAlsoGoesToThePopUpList() throws Exception {
        long today = DateUtils.getTodayStartTime();
        dao.batchSave(Lists.newArrayList(service(1, "门店", ServicePackTypeEnum.BASIC, today - 2 * DAY)));

        QueryExpireServiceListTO result = controller.queryExpireServiceList();

        assertEquals(1, result.getServiceTOs().size());
        ServiceTO basic = result.getServiceTOs().get(0);
        assertEquals("当前店铺已到期，您可继续查看历史数据。如需使用请联系销售人员购买", basic.getOperationText());
        assertEquals(1, result.getPopUpServiceTOs().size());
        assertSame(basic, result.getPopUpServiceTOs().get(0));
    }
}
