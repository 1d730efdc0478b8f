/*
 * Serves a GET that returns the stored configuration of the single module named in the module
 * query parameter. Unlike the cv and syncbymodule endpoints, a blank Expect-Content-Type header
 * falls back to UTF-8 JSON rather than Thrift. ConfigController.fetch goes to
 * ConfigServiceFacade.fetchByModule, which throws for an unknown module name or for a module with
 * no stored row. Those exceptions, like any other, are wrapped in LSHttpException.
 */
package com.sankuai.sjst.rms.ls.config.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 按模块取配置
 */
@Singleton
public class ApiV1ConfigsFetchServlet extends BaseServlet {

    /**
     * Lazy defers building the controller until the first request calls get().
     */
    @Inject
    protected Lazy<ConfigController> configController;

    @Inject
    ApiV1ConfigsFetchServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            //获取请求参数
            String module = RequestHelper.getParameter(request.getParameter("module"), String.class, true);
            ResponseHelper.sendResponse(contentType, response, configController.get().fetch(module), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "config";
    }
}
