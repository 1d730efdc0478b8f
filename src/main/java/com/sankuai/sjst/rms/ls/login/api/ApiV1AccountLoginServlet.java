/*
 * Handles POST local-login requests: the body is read as a LoginReq, and the UserTO that
 * LoginManager produces through AccountController.login is written back.
 */
package com.sankuai.sjst.rms.ls.login.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 在本地服务上登录（帐号密码、员工卡）
 */
@Singleton
public class ApiV1AccountLoginServlet extends BaseServlet {

    @Inject
    protected Lazy<AccountController> accountController;

    @Inject
    ApiV1AccountLoginServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // An empty or absent Expect-Content-Type header leaves the reply as UTF-8 JSON.
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            //获取请求参数
            LoginReq loginReq = RequestHelper.getRequestBody(request, LoginReq.class);
            // The controller comes from Lazy on first use; the UserTO is serialized in the chosen
            // type, gzipped if the client supports it.
            ResponseHelper.sendResponse(contentType, response, accountController.get().login(loginReq), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any exception, whether from reading the LoginReq or from login itself, is rethrown
            // inside LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "login";
    }
}
