/*
 * Places a dinner order by reading the OrderTO from the POST body and passing it to
 * DinnerOrderController.ordering. The result is written back together with RequestHelper's
 * gzip-support answer for the request.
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
public class ApiV1OrdersDinnerOrderingServlet extends BaseServlet {

	@Inject
	protected Lazy<DinnerOrderController> dinnerOrderController;

	@Inject
	ApiV1OrdersDinnerOrderingServlet() {}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // This endpoint defaults to Thrift rather than JSON when Expect-Content-Type is
                // blank, so a client that wants JSON must send the header.
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            OrderTO reqData = RequestHelper.getRequestBody(request, OrderTO.class);
			ResponseHelper.sendResponse(contentType,response, dinnerOrderController.get().ordering(reqData), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            // Every exception, checked or unchecked, leaves the method as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
