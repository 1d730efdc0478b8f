/*
 * Handles POST that changes the accept-order mode. It reads the autoAccept request parameter as an
 * Integer and passes it to OdcConfigController.updateAutoAcceptOrder. The controller's result is
 * written in the content type chosen from Expect-Content-Type, JSON by default.
 */
package com.sankuai.sjst.rms.ls.odc.api;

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
 * POST /api/v1/odc/configs/auto-accept-order?autoAccept=0|1：修改接单方式
 */
@Singleton
public class ApiV1OdcConfigsAutoAcceptOrderServlet extends BaseServlet {

    @Inject
    protected Lazy<OdcConfigController> odcConfigController;

    @Inject
    ApiV1OdcConfigsAutoAcceptOrderServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // The flag here is true, as for the task ids taken from paths in this module, while
            // the search filters pass false. The value then goes to the controller as converted.
            Integer autoAccept = RequestHelper.getParameter(request.getParameter("autoAccept"), Integer.class, true);
            ResponseHelper.sendResponse(expectContentType, response, odcConfigController.get().updateAutoAcceptOrder(autoAccept), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any failure in parsing, updating or writing is rethrown wrapped in LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "odc";
    }
}
