/*
 * A singleton servlet holding a lazily injected RotaController; its only override reports the
 * module name rota, and it declares no doGet or doPost.
 */
package com.sankuai.sjst.rms.ls.rota.api;

import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * /api/v1/rota/history/on-duty：由依赖注入组件创建；尚无处理方法（所需的统计与明细数据来源未接入）
 */
@Singleton
public class ApiV1RotaHistoryOnDutyServlet extends BaseServlet {

    @Inject
    protected Lazy<RotaController> rotaController;

    @Inject
    ApiV1RotaHistoryOnDutyServlet() {
    }

    @Override
    public String getModuleName() {
        return "rota";
    }
}
