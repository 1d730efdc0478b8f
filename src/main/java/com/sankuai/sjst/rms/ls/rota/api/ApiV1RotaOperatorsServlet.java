/*
 * Serves the GET that returns the cashiers who have opened a rota at the store, as a map from
 * account id to name. doGet chooses the format from Expect-Content-Type and calls
 * RotaController.queryOperators, which resolves the store from the request context. ResponseHelper
 * writes the map, gzipped if accepted.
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
 * GET /api/v1/rota/operators：门店开过班的收银员（账号 id -> 姓名）
 */
@Singleton
public class ApiV1RotaOperatorsServlet extends BaseServlet {

    /**
     * Lazy delays building the controller until the first get() call and reuses it for later
     * requests.
     */
    @Inject
    protected Lazy<RotaController> rotaController;

    @Inject
    ApiV1RotaOperatorsServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // With no usable header, the reply is UTF-8 JSON.
                expectContentType = "application/json;charset=utf-8";
            }
            // Must run before sendResponse writes anything, since headers are fixed once the
            // response is committed.
            response.setContentType(expectContentType);
            ResponseHelper.sendResponse(expectContentType, response, rotaController.get().queryOperators(), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Failures of any kind are rethrown as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "rota";
    }
}
