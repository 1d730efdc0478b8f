/*
 * Returns the picked-up orders that match a PickupCallListReq read from the POST body, as produced
 * by OrderPickupController.queryPickupedList. The response format follows Expect-Content-Type and
 * defaults to Thrift.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.PickupCallListReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrdersPickupListServlet extends BaseServlet {

	@Inject
	protected Lazy<OrderPickupController> orderPickupController;

	@Inject
	ApiV1OrdersPickupListServlet() {}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // Thrift is the default here, as in the ordering endpoint, while most other
                // endpoints in this package default to JSON.
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            PickupCallListReq reqData = RequestHelper.getRequestBody(request, PickupCallListReq.class);
			// The servlet is a singleton holding one Lazy, so the controller is created on the
			// first get() and reused for later requests.
			ResponseHelper.sendResponse(contentType,response, orderPickupController.get().queryPickupedList(reqData), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
