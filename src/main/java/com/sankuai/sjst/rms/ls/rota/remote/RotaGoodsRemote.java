/*
 * Holds a lazy handle to the goods service, created on first get() and reused afterwards.
 */
package com.sankuai.sjst.rms.ls.rota.remote;

import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交班对菜品服务的访问（菜品、分类销售统计）
 */
@Singleton
public class RotaGoodsRemote {

    @Inject
    Lazy<IGoodsService> goodsService;

    @Inject
    public RotaGoodsRemote() {
    }
}
