/*
 * Marks every order in a time window as picked up. startTime and endTime are read from request
 * parameters as Long values and passed to OrderPickupController.markAllAsPickedUp, whose result is
 * sent back in the requested content type.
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
public class ApiV1OrdersPickupAllUpdateServlet extends BaseServlet {

	@Inject
	protected Lazy<OrderPickupController> orderPickupController;

	@Inject
	ApiV1OrdersPickupAllUpdateServlet() {}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
					// Both bounds are parsed the same way. Their unit and whether the window
					// includes its ends are decided by markAllAsPickedUp, and this servlet does
					// not check that the start comes before the end.
					Long startTime = RequestHelper.getParameter(request.getParameter("startTime"), Long.class, false);
					Long endTime = RequestHelper.getParameter(request.getParameter("endTime"), Long.class, false);

            ResponseHelper.sendResponse(contentType,response, orderPickupController.get().markAllAsPickedUp(startTime,endTime), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
