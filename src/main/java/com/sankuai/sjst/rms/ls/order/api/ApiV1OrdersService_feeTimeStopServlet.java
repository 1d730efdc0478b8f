/*
 * Forwards a StopTimeServiceFeeReq from the POST body to ServiceFeeController.stopTimeServiceFee
 * and writes the result in the requested content type, defaulting to UTF-8 JSON. The controller
 * sits behind a Dagger Lazy that the matching members injector fills in, so it is built on the
 * first request.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrdersService_feeTimeStopServlet extends BaseServlet {

	/**
	 * Set by field injection after construction, not by the constructor; its non-private access
	 * lets the injector in this package assign it.
	 */
	@Inject
	protected Lazy<ServiceFeeController> serviceFeeController;

	@Inject
	ApiV1OrdersService_feeTimeStopServlet() {}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            StopTimeServiceFeeReq reqData = RequestHelper.getRequestBody(request, StopTimeServiceFeeReq.class);
			ResponseHelper.sendResponse(contentType,response, serviceFeeController.get().stopTimeServiceFee(reqData), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
