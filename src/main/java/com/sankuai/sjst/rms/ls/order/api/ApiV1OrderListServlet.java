/*
 * Serves a POST that queries a list of orders. It reads an OrderQueryReq from the body and calls
 * OrderManageController.queryOrderList with it. It then writes the result in the negotiated
 * content type, with gzip when allowed. Any failure is rethrown as an LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OrderQueryReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 服务端提供RPC服务
 */
@Singleton
@SuppressWarnings("all")
public class ApiV1OrderListServlet extends BaseServlet {

    /**
     * The only servlet here that uses OrderManageController; it is obtained lazily on the first
     * request.
     */
    @Inject
    protected Lazy<OrderManageController> orderManageController;

    @Inject
    ApiV1OrderListServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // Unlike the goods servlets, the default here is Thrift, so a client that sends no
                // header gets "application/x-thrift" rather than JSON.
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);
            OrderQueryReq orderQueryReq = RequestHelper.getRequestBody(request,OrderQueryReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderManageController.get().queryOrderList(orderQueryReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Errors from parsing, querying or writing are all wrapped here, so callers see one
            // exception type.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
