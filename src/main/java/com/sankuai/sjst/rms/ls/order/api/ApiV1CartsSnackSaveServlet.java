/*
 * Accepts POST requests and has RequestHelper deserialize the body into an OrderTO, which is
 * passed to CartController.snackSave. The controller's answer is written back in the
 * Expect-Content-Type format, defaulting to application/x-thrift. Because the controller is a
 * dagger Lazy, a failure while building it shows up on the first request rather than when the
 * servlet is created.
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

/**
 * 类的介绍:
 *外卖订单保存
 */
@Singleton
public class ApiV1CartsSnackSaveServlet extends BaseServlet {

    @Inject
    protected Lazy<CartController> cartController;

    @Inject
    ApiV1CartsSnackSaveServlet() {
       super();
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {

            String expectedType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectedType)) {
                expectedType = "application/x-thrift";
            }
            resp.setContentType(expectedType);

            // The body is parsed before the controller is touched, so a malformed body fails
            // without reaching snackSave.
            OrderTO orderTO = RequestHelper.getRequestBody(req, OrderTO.class);

            ResponseHelper.sendResponse(expectedType, resp, cartController.get().snackSave(orderTO),
                    RequestHelper.isGzipSupport(req));

        } catch (Exception e) {
            // Such failures, like any other, leave as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
