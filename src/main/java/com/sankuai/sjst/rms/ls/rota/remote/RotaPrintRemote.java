package com.sankuai.sjst.rms.ls.rota.remote;

import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.service.RotaCompatibleService;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService;
import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交班小票的打印（经打印模块）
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
}
