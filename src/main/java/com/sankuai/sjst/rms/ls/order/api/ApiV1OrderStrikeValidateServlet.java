/*
 * Handles a GET that passes orderId and orderVersion to OrderManageController.strikeValid and
 * returns the result. It takes the same parameters as the strike POST, minus the reason. The
 * response uses the Expect-Content-Type header, or UTF-8 JSON when that header is blank, and is
 * gzipped when the client supports it. Exceptions from parsing, the controller or writing are all
 * rethrown as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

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

@Singleton
public class ApiV1OrderStrikeValidateServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderManageController> orderManageController;

    @Inject
    ApiV1OrderStrikeValidateServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            String orderId = RequestHelper.getParameter(request.getParameter("orderId"), String.class, false);
            // orderVersion is parsed to an Integer, and any conversion exception ends in the catch
            // below.
            Integer orderVersion = RequestHelper.getParameter(request.getParameter("orderVersion"), Integer.class, false);
            // The controller is obtained lazily, so the first call to this endpoint also pays for
            // creating it.
            ResponseHelper.sendResponse(expectContentType, response, orderManageController.get().strikeValid(orderId, orderVersion), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
