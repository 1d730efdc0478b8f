/*
 * Passes a ServiceFeeOperateReq read from the POST body to ServiceFeeController.updateServiceFee
 * and writes the result back. The content type comes from Expect-Content-Type, or UTF-8 JSON when
 * the header is blank. The controller is a Dagger Lazy, resolved on the first request and kept for
 * later ones.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrdersService_feeUpdateServlet extends BaseServlet {

	@Inject
	protected Lazy<ServiceFeeController> serviceFeeController;

	@Inject
	ApiV1OrdersService_feeUpdateServlet() {}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            // Decoding happens after the content type is set, so a body that fails to decode still
            // leaves the chosen header on the response before LSHttpException is thrown.
            ServiceFeeOperateReq reqData = RequestHelper.getRequestBody(request, ServiceFeeOperateReq.class);
			ResponseHelper.sendResponse(contentType,response, serviceFeeController.get().updateServiceFee(reqData), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        // Returns the same module name as the other order servlets in this package.
        return "order";
    }
}
