/*
 * Answers a GET that looks up an order. When the client sends no Expect-Content-Type header, it
 * defaults the response to application/x-thrift, unlike the JSON-default print endpoints. orderId
 * and the queryAll flag are read from the parameters and passed to
 * OrderManageController.queryOrder. ResponseHelper writes the result in the chosen format, gzipped
 * if supported, and failures become LSHttpException.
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
public class ApiV1OrderQueryOrderServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderManageController> orderManageController;

    @Inject
    ApiV1OrderQueryOrderServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // A client can still get JSON by sending the header explicitly; only a blank or
                // absent header selects Thrift.
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);
            String orderId = RequestHelper.getParameter(request.getParameter("orderId"), String.class, false);
            // queryAll is held as a primitive boolean and passed straight to queryOrder as its
            // second argument.
            boolean queryAll = RequestHelper.getParameter(request.getParameter("queryAll"), boolean.class, false);
            ResponseHelper.sendResponse(expectContentType, response, orderManageController.get().queryOrder(orderId, queryAll), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    /**
     * Returns the same module string as the other order servlets in this package.
     */
    @Override
    public String getModuleName() {
        return "order";
    }
}
