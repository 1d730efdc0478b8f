/*
 * Declares a dcb-module servlet that only reports its module name. Its DianCaiBaoController
 * arrives as a Lazy provider, which builds the controller only when get() is first called.
 */
package com.sankuai.sjst.rms.ls.dcb.api;

import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Servlet implementation class ApiV1DcbGetBandUrlServlet
 * 点菜宝绑定地址：树中没有它的内容从哪来，未写请求处理，按 HttpServlet 默认回答不支持的方法
 */
@Singleton
public class ApiV1DcbGetBandUrlServlet extends BaseServlet {

    @Inject
    protected Lazy<DianCaiBaoController> dianCaiBaoController;

    @Inject
    ApiV1DcbGetBandUrlServlet() {
    }

    @Override
    public String getModuleName() {
        return "dcb";
    }
}
