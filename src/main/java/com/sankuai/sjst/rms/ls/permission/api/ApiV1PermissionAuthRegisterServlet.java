/*
 * HTTP POST endpoint that registers a temporary permission grant. It picks the response content
 * type, parses the body into AuthRegisterReq and passes it to PermissionController.authRegister.
 * The result is written in the chosen content type, gzipped when the request supports it. Any
 * failure, including a body parse error or a service exception, is rethrown as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.permission.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 登记提权（临时授权）
 */
@Singleton
public class ApiV1PermissionAuthRegisterServlet extends BaseServlet {

    /**
     * Lazy defers creating the controller, and the service graph behind it, until the first
     * request.
     */
    @Inject
    protected Lazy<PermissionController> permissionController;

    @Inject
    ApiV1PermissionAuthRegisterServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // The client chooses the response format with this header; when it is blank the reply
            // is UTF-8 JSON.
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            // The content type is set before the body is written, so the response carries the
            // chosen type.
            response.setContentType(contentType);
            //获取请求参数
            AuthRegisterReq authRegisterReq = RequestHelper.getRequestBody(request, AuthRegisterReq.class);
            ResponseHelper.sendResponse(contentType, response, permissionController.get().authRegister(authRegisterReq), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every exception is wrapped, which hands error handling to the HTTP framework's
            // LSHttpException path.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        // Module tag reported to BaseServlet.
        return "permission";
    }
}
