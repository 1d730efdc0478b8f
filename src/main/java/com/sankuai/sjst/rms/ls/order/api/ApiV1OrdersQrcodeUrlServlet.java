/*
 * Creates a QR code URL for a CreateQrCodeReq read from the POST body by calling
 * QrCodeController.createQrCodeUrl. The result is sent back in the content type the client asked
 * for, or UTF-8 JSON by default.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrdersQrcodeUrlServlet extends BaseServlet {

	@Inject
	protected Lazy<QrCodeController> qrCodeController;

	@Inject
	ApiV1OrdersQrcodeUrlServlet() {}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            CreateQrCodeReq reqData = RequestHelper.getRequestBody(request, CreateQrCodeReq.class);
			// sendResponse receives the same content type already set on the response along with
			// the gzip flag, so the written body matches the declared header.
			ResponseHelper.sendResponse(contentType,response, qrCodeController.get().createQrCodeUrl(reqData), RequestHelper.isGzipSupport(request));

        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
