/*
 * Serves the GET used at login to learn whether the caller is on duty. doGet picks the response
 * format and calls validateOnDuty on the lazily built RotaValidateController. That controller
 * passes the store, the account, the device id, and whether the device is the master POS.
 * ResponseHelper writes the Boolean answer, gzipped when allowed.
 */
package com.sankuai.sjst.rms.ls.rota.api;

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
 * GET /api/v1/rota/validate/on-duty：登录时记下登录并返回是否当班
 */
@Singleton
public class ApiV1RotaValidateOnDutyServlet extends BaseServlet {

    /**
     * Lazy defers building the validate controller until the first get() and reuses it afterwards.
     */
    @Inject
    protected Lazy<RotaValidateController> rotaValidateController;

    @Inject
    ApiV1RotaValidateOnDutyServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // If the header is blank or absent, the reply is UTF-8 JSON.
                expectContentType = "application/json;charset=utf-8";
            }
            // Set before the body is written, because headers cannot change once the response is
            // committed.
            response.setContentType(expectContentType);
            ResponseHelper.sendResponse(expectContentType, response, rotaValidateController.get().validateOnDuty(), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every exception from the check or the write is rethrown as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "rota";
    }
}
