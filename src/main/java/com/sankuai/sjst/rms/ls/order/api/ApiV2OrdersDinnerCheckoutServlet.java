/*
 * Serves a POST that checks out a dinner order. The body is parsed as an OrderTO and passed to the
 * dinner controller's checkoutV2, and the result is written back in the requested format with the
 * request's gzip-support flag. The controller sits behind a Dagger Lazy, so it is built on the
 * first checkout.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV2OrdersDinnerCheckoutServlet extends BaseServlet {

    @Inject
    protected Lazy<DinnerOrderController> dinnerOrderController;

    @Inject
    ApiV2OrdersDinnerCheckoutServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // A missing or blank Expect-Content-Type header means UTF-8 JSON. The value also
                // goes to sendResponse, so the header and the value the helper receives match.
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);

            OrderTO param = RequestHelper.getRequestBody(request, OrderTO.class);

            ResponseHelper.sendResponse(contentType, response,
                    dinnerOrderController.get().checkoutV2(param),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every exception, from parsing, checkout or writing, is rethrown as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
