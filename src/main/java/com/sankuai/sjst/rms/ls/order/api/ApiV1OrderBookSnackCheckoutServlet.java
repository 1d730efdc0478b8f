/*
 * Reads a BookOrderSnackCheckoutReq from the POST body, passes it to
 * BookOrderController.bookSnackCheckout and writes the result in the type requested by
 * Expect-Content-Type, defaulting to application/x-thrift. The controller field is filled by
 * ApiV1OrderBookSnackCheckoutServlet_MembersInjector. Instances come from
 * ApiV1OrderBookSnackCheckoutServlet_Factory, which calls the package-private constructor and then
 * injects.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.BookOrderSnackCheckoutReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 类的介绍:
 *预定外卖结账Servlet
 */
@Singleton
public class ApiV1OrderBookSnackCheckoutServlet extends BaseServlet {

    /**
     * Protected so the injector in the same package can assign the lazy wrapper.
     */
    @Inject
    protected Lazy<BookOrderController> bookOrderController;

    @Inject
    ApiV1OrderBookSnackCheckoutServlet() {
       super();
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {

            String expectedType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectedType)) {
                expectedType = "application/x-thrift";
            }
            resp.setContentType(expectedType);

            // The body is parsed before the controller is resolved, so a bad body never triggers
            // the lazy lookup.
            BookOrderSnackCheckoutReq checkReq = RequestHelper.getRequestBody(req, com.sankuai.sjst.rms.ls.order.to.BookOrderSnackCheckoutReq.class);

            ResponseHelper.sendResponse(expectedType, resp, bookOrderController.get().bookSnackCheckout(checkReq),
                    RequestHelper.isGzipSupport(req));

        } catch (Exception e) {
            // All failures surface as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
