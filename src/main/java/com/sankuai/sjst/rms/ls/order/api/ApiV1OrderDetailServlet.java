/*
 * Handles a GET that reads an orderId query parameter, asks the order controller for that order's
 * detail and writes the result back. Unlike the JSON endpoints beside it, this one replies as
 * application/x-thrift when the Expect-Content-Type header is blank. The chosen type is set on the
 * response and passed to ResponseHelper, so the body and the header agree.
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
public class ApiV1OrderDetailServlet extends BaseServlet{

    @Inject
    protected Lazy<OrderManageController> orderManageController;

    @Inject
    ApiV1OrderDetailServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // For example, a request that sends Expect-Content-Type:
                // application/json;charset=utf-8 keeps that value, while a request with a blank
                // header gets Thrift.
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);

            String orderId = RequestHelper.getParameter(request.getParameter("orderId"), String.class, false);

            ResponseHelper.sendResponse(expectContentType, response,
                    orderManageController.get().queryOrderDetail(orderId),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
