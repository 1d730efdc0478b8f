/*
 * Serves a GET that returns the configuration modules changed after the version given in the cv
 * query parameter. The response format comes from the Expect-Content-Type header. When that header
 * is blank it falls back to the Thrift content type. The same string is set on the response and
 * passed to ResponseHelper, together with whether the request accepts gzip. Any failure, including
 * converting the parameter, is rethrown wrapped in LSHttpException.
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
 * 按配置版本取配置：版本 cv 之后变更的配置（老一代服务员端的配置拉取）
 */
@Singleton
public class ApiV1ConfigsCvServlet extends BaseServlet {

    @Inject
    protected Lazy<ConfigController> configController;

    @Inject
    ApiV1ConfigsCvServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = RequestHelper.THRIFT_CONTENT_TYPE;
            }
            response.setContentType(contentType);
            // The third argument is false here, while the module servlets pass true. If this
            // yields null, ConfigController.fetchByCv turns it into 0, which returns every stored
            // module.
            Long cv = RequestHelper.getParameter(request.getParameter("cv"), Long.class, false);
            ResponseHelper.sendResponse(contentType, response, configController.get().fetchByCv(cv), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "config";
    }
}
