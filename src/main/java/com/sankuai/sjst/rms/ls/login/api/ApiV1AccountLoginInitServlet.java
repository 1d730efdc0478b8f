/*
 * Handles GET login-init requests by reading the modules and traceId query parameters and
 * returning the LoginInitResp from AccountController.loginInit.
 */
package com.sankuai.sjst.rms.ls.login.api;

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
 * 登录初始化（登录后端上拉取门店配置、各模块同步与校验）
 */
@Singleton
public class ApiV1AccountLoginInitServlet extends BaseServlet {

    @Inject
    protected Lazy<AccountController> accountController;

    @Inject
    ApiV1AccountLoginInitServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // The reply format follows Expect-Content-Type, or UTF-8 JSON when the header is
            // blank.
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            //获取请求参数
            String modules = RequestHelper.getParameter(request.getParameter("modules"), String.class, false);
            // traceId is read the same way as modules and forwarded unchanged; loginInit itself
            // turns a blank modules value into null.
            String traceId = RequestHelper.getParameter(request.getParameter("traceId"), String.class, false);
            // On the main POS this call also saves the shop and version and starts the first-login
            // tasks, so each request changes stored state, not just the reply.
            ResponseHelper.sendResponse(contentType, response, accountController.get().loginInit(modules, traceId), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // An exception from an init step arrives here wrapped in LSHttpException, with no
            // main-POS state recorded.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "login";
    }
}
