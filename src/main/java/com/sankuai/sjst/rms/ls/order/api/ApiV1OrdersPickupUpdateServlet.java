/*
 * Marks orders as picked up by passing the MarkAsPickedUpReq from the POST body to
 * OrderPickupController.markAsPickedUp. Its result is written back in the requested content type,
 * or UTF-8 JSON by default.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.MarkAsPickedUpReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrdersPickupUpdateServlet extends BaseServlet {

	@Inject
	protected Lazy<OrderPickupController> orderPickupController;

	@Inject
	ApiV1OrdersPickupUpdateServlet() {}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            // Any exception raised while decoding the body happens before the controller is
            // called, and the catch below converts it.
            MarkAsPickedUpReq reqData = RequestHelper.getRequestBody(request, MarkAsPickedUpReq.class);
			ResponseHelper.sendResponse(contentType,response, orderPickupController.get().markAsPickedUp(reqData), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
