/*
 * Builds a RotaTemplate from a shift row and its order statistics. It then hands the template to
 * the print module with the ROTA_SHIFT kind and a PrintContext for the requesting device. print
 * reads nothing from the database itself, so the caller must supply the shift, the statistics and
 * the time to show.
 */
package com.sankuai.sjst.rms.ls.rota.remote;

import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.template.RotaTemplate;
import com.sankuai.sjst.rms.ls.rota.common.RotaOrderStats;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.service.RotaCompatibleService;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 交班小票的打印：班次与统计填入交班单模板，经打印模块打到请求设备绑定的交班单打印机
 */
@Singleton
public class RotaPrintRemote {

    @Inject
    Lazy<PrintInterface> printInterface;

    @Inject
    Lazy<RotaBaseDao> rotaBaseDao;

    @Inject
    Lazy<RotaSummaryDao> rotaSummaryDao;

    @Inject
    Lazy<RotaAccountRemote> rotaAccountRemote;

    @Inject
    Lazy<RotaCompatibleService> rotaCompatibleService;

    @Inject
    Lazy<RotaDataDetailService> rotaDataDetailService;

    @Inject
    Lazy<RotaStatsService> rotaStatsService;

    @Inject
    public RotaPrintRemote() {
    }

    /**
     * rotaTime 为交班时间（预打印时为此刻）
     */
    public void print(RotaBaseDO rota, RotaOrderStats stats, long rotaTime, DeviceType deviceType, int deviceId) {
        RotaTemplate template = new RotaTemplate();
        // rota and stats are dereferenced without checks, so both must be non-null.
        template.setRotaNo(rota.getRotaNo());
        template.setOperatorName(rota.getOperatorName());
        template.setEstablishTime(rota.getEstablishTime());
        // The time comes from the argument, not from rota.getRotaTime(). This lets a pre-print
        // show the current moment for a shift that has not been handed over yet.
        template.setRotaTime(rotaTime);
        template.setCheckoutOrderCount(stats.getCheckoutOrderCount());
        template.setTotalMoney(stats.getTotalMoney());
        // Money fields are copied as stored, and null values are not defaulted here.
        template.setImprestMoney(rota.getImprestMoney());
        template.setHandInMoney(rota.getHandInMoney());
        template.setNextImprestMoney(rota.getNextImprestMoney());
        printInterface.get().print(new PrintContext(deviceType, deviceId), PrintEnum.ROTA_SHIFT, template);
    }
}
