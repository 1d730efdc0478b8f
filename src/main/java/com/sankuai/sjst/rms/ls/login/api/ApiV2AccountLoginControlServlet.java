/*
 * Handles a POST for version 2 of login control. It parses the request body into a UserTO, passes
 * it to AccountController.loginControlV2 and writes back whatever that returns.
 */
package com.sankuai.sjst.rms.ls.login.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 登录控制（返回保存的登录用户）
 */
@Singleton
public class ApiV2AccountLoginControlServlet extends BaseServlet {

    @Inject
    protected Lazy<AccountController> accountController;

    @Inject
    ApiV2AccountLoginControlServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            // A blank Expect-Content-Type header falls back to JSON in UTF-8, and the chosen value
            // also encodes the reply.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            //获取请求参数
            UserTO userTO = RequestHelper.getRequestBody(request, UserTO.class);
            // AccountController is resolved through Lazy on first use. Gzip is applied only when
            // the request supports it.
            ResponseHelper.sendResponse(contentType, response, accountController.get().loginControlV2(userTO), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // All failures are rethrown wrapped in LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "login";
    }
}
