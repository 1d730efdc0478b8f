/*
 * A Dagger singleton holding only lazy handles to RotaBookRemote and RotaSummaryDao.
 */
package com.sankuai.sjst.rms.ls.rota.service;

import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote;
import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交班对旧版数据的兼容（旧班次的汇总与收支记账）
 */
@Singleton
public class RotaCompatibleService {

    @Inject
    Lazy<RotaBookRemote> rotaBookRemote;

    @Inject
    Lazy<RotaSummaryDao> rotaSummaryDao;

    @Inject
    public RotaCompatibleService() {
    }
}
