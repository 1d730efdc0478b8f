/*
 * Updates the customer count of a dinner order from two request parameters, orderId and
 * customerCount, by calling DinnerOrderController.updateCustomerCount. Its result is written back
 * in the requested content type. Unlike the body-based order servlets, this one reads request
 * parameters instead of a request body.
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
public class ApiV1OrdersDinnerCustomerCountUpdateServlet extends BaseServlet {

	@Inject
	protected Lazy<DinnerOrderController> dinnerOrderController;

	@Inject
	ApiV1OrdersDinnerCustomerCountUpdateServlet() {}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            // Both values go through RequestHelper.getParameter with the flag false, and that
            // helper decides how a missing or non-numeric value is treated. Any exception it
            // throws ends up wrapped in LSHttpException before the controller is reached.
            String dinnerOrder = RequestHelper.getParameter(request.getParameter("orderId"), String.class, false);
            Integer customerCount = RequestHelper.getParameter(request.getParameter("customerCount"), Integer.class, false);
            ResponseHelper.sendResponse(contentType,response, dinnerOrderController.get().updateCustomerCount(dinnerOrder,customerCount), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
