/*
 * Handles a POST by reading an OrderTO from the request body and passing it to
 * DinnerOrderController.checkout. The result is written back in the content type the caller names
 * in the Expect-Content-Type header. The controller is held as a Dagger Lazy, so it is resolved on
 * the first request rather than when the servlet is constructed.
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
public class ApiV1OrdersDinnerCheckoutServlet extends BaseServlet {

	@Inject
	protected Lazy<DinnerOrderController> dinnerOrderController;

	@Inject
	ApiV1OrdersDinnerCheckoutServlet() {}

    /**
     * Marked deprecated but still serves POST requests; any failure, including body parsing, is
     * rethrown as LSHttpException.
     */
    @Deprecated
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            // A missing or whitespace-only header falls back to UTF-8 JSON; the chosen value is
            // both set on the response and passed to sendResponse.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            OrderTO reqData = RequestHelper.getRequestBody(request, OrderTO.class);
            ResponseHelper.sendResponse(contentType,response, dinnerOrderController.get().checkout(reqData), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
