/*
 * An HTTP endpoint in the "kds" module that reads and sets an order mode through a lazily resolved
 * KdsController. GET sends no input and returns the result of getCallOrderMode. POST reads an
 * integer "mode" query parameter and returns the result of callOrderMode. Both handlers choose the
 * content type the same way and wrap any failure in LSHttpException.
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
public class ApiV1KdsOrderModeServlet extends BaseServlet {

    /**
     * The members injector sets this after construction. The controller is obtained only on the
     * first get(), so creating the servlet does not build it.
     */
    @Inject
    protected Lazy<KdsController> kdsController;

    @Inject
    ApiV1KdsOrderModeServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            // If the Expect-Content-Type header is missing or only whitespace, the response falls
            // back to UTF-8 JSON. Otherwise the caller's value (for example "text/plain") is used
            // unchanged, both as the response header and in sendResponse.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            //获取请求参数
            Integer mode = RequestHelper.getParameter(request.getParameter("mode"), Integer.class, false);
            ResponseHelper.sendResponse(contentType, response, kdsController.get().callOrderMode(mode), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every exception leaves as LSHttpException, including IOException from writing the
            // body.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "kds";
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            // Same fallback as doPost, so both methods answer in the same content type for the
            // same request header.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            ResponseHelper.sendResponse(contentType, response, kdsController.get().getCallOrderMode(), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }
}
