/*
 * Updates an existing dinner order by passing the UpdateDinnerOrderReq from the POST body to
 * DinnerOrderController.update. The reply uses the content type named by Expect-Content-Type, or
 * UTF-8 JSON by default. The controller is resolved lazily through Dagger on first use.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrdersDinnerUpdateServlet extends BaseServlet {

	@Inject
	protected Lazy<DinnerOrderController> dinnerOrderController;

	@Inject
	ApiV1OrdersDinnerUpdateServlet() {}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // The default applies when the header is absent or only whitespace, and
                // setContentType runs before the body is parsed, so the header is already set even
                // if parsing then fails.
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            UpdateDinnerOrderReq reqData = RequestHelper.getRequestBody(request, UpdateDinnerOrderReq.class);
			ResponseHelper.sendResponse(contentType,response, dinnerOrderController.get().update(reqData), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
