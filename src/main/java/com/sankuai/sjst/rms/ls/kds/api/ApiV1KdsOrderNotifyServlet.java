/*
 * Receives KDS order notifications over POST. The "type" query parameter is passed to
 * KdsNotifyType.getByType, which supplies the class the request body is read into. That object
 * goes to KdsController.orderNotify, and its result is sent back. Both collaborators are lazy, so
 * neither is built before the first request. The content type comes from Expect-Content-Type with
 * a JSON default, and any exception becomes LSHttpException.
 */
package com.sankuai.sjst.rms.ls.kds.api;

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
 * kds相关接口
 */
@Singleton
public class ApiV1KdsOrderNotifyServlet extends BaseServlet {

    @Inject
    protected Lazy<KdsController> kdsController;
    /**
     * Maps the "type" parameter to a body class. Like kdsController, it is resolved on first use.
     */
    @Inject
    protected Lazy<KdsNotifyType> kdsNotifyType;

    @Inject
    ApiV1KdsOrderNotifyServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            // A blank or missing header means a UTF-8 JSON response.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            //获取请求参数
            String typeParam = request.getParameter("type");
            String type = RequestHelper.getParameter(typeParam, String.class);
            // The target class is chosen per request from type, so different notification kinds
            // share this one endpoint.
            Object requestBody = RequestHelper.getRequestBody(request, kdsNotifyType.get().getByType(type));
            String version = RequestHelper.getParameter(request.getParameter("type"), String.class, false);
            ResponseHelper.sendResponse(contentType, response, kdsController.get().orderNotify(requestBody, version), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "kds";
    }
}
