/*
 * Accepts POST requests that cancel a deposit payment. Unlike the body-based servlets, it reads
 * orderId and orderVersion from request parameters. It passes them to payCancel on the lazily
 * fetched OrderDepositController and sends the result back with the negotiated content type and
 * gzip flag. Any failure is wrapped in LSHttpException.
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
public class ApiV1OrderPayDepositCancelServlet extends BaseServlet {

    @Inject
    ApiV1OrderPayDepositCancelServlet() {
        // no implementation
    }

    @Override
    public String getModuleName() {
        return "order";
    }

    /**
     * Dagger fills this field through ApiV1OrderPayDepositCancelServlet_MembersInjector, which
     * wraps the provider in DoubleCheck.lazy.
     */
    @Inject
    protected Lazy<OrderDepositController> orderDepositController;

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            // The raw parameter string goes through RequestHelper.getParameter, which converts it
            // to a String; the third argument is passed as false.
            String orderId = RequestHelper.getParameter(request.getParameter("orderId"), String.class, false);
            // orderVersion is converted to a primitive int, so the value passed to the controller
            // can never be null.
            int orderVersion = RequestHelper.getParameter(request.getParameter("orderVersion"), int.class,
                    false);
            // Both the order id and its version go to the controller, which is the only place they
            // are checked against the order.
            ResponseHelper.sendResponse(contentType, response,
                    orderDepositController.get().payCancel(orderId, orderVersion),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Conversion errors on orderId or orderVersion are wrapped here, the same way as
            // controller errors.
            throw new LSHttpException(e);
        }
    }
}
