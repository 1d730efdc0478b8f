/*
 * Handles the POST that reprints the slip of a rota that has already been handed over. doPost
 * picks the response format and reads the required rotaId parameter. RotaController.print sends
 * that id, together with the caller's device type and id, to the service. ResponseHelper writes
 * the Boolean result, gzipped when the client allows it.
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
 * POST /api/v1/rota/print：补打已交班班次（rotaId）的交班单
 */
@Singleton
public class ApiV1RotaPrintServlet extends BaseServlet {

    /**
     * Lazy builds the controller on the first get() and reuses it afterwards.
     */
    @Inject
    protected Lazy<RotaController> rotaController;

    @Inject
    ApiV1RotaPrintServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // No usable header means the reply is UTF-8 JSON.
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // Read as a required String; the true flag marks the parameter as mandatory, and
            // rotaId alone selects which rota is printed.
            String rotaId = RequestHelper.getParameter(request.getParameter("rotaId"), String.class, true);
            ResponseHelper.sendResponse(expectContentType, response, rotaController.get().print(rotaId), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Failures, including a missing or unreadable rotaId, come out as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "rota";
    }
}
