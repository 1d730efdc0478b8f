/*
 * Serves a POST that pays an order with an offline voucher. The body is read as
 * OfflineVoucherPayReq and passed to the voucher controller's payV2, and the result is written
 * back in the requested format with the request's gzip-support flag. The controller behind the
 * Dagger Lazy is created only when the first request calls get.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV2OrderPayVoucherServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderVoucherController> orderVoucherController;

    @Inject
    ApiV2OrderPayVoucherServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // With no Expect-Content-Type value the reply falls back to Thrift, the same
                // default as the coupon payment endpoint.
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);

            OfflineVoucherPayReq param = RequestHelper
                    .getRequestBody(request, OfflineVoucherPayReq.class);

            ResponseHelper.sendResponse(contentType, response,
                    orderVoucherController.get().payV2(param),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any exception, whether from parsing, paying or writing, leaves as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
