/*
 * Handles a snack checkout POST. It reads an OrderTO from the request body and passes it to the
 * lazily obtained SnackOrderController's checkout. The result is written in the media type named
 * by Expect-Content-Type. Any failure along the way is rethrown as LSHttpException.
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
 * 快餐结账
 */
@Singleton
public class ApiV1OrdersSnackCheckoutServlet extends BaseServlet {
    /**
     * Dagger's Lazy defers building the controller until the first get() call inside doPost, and
     * returns that same instance on every later call.
     */
    @Inject
    protected Lazy<SnackOrderController> snackOrderController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1OrdersSnackCheckoutServlet() {
    }

    @Deprecated
    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // With no Expect-Content-Type header, checkout answers in JSON. This one value is
                // passed to both resp.setContentType and sendResponse, so the two never disagree.
                expectContentType = "application/json;charset=utf-8";
            }
            // This is set before sendResponse writes anything, because a servlet response ignores
            // content-type changes once it is committed.
            resp.setContentType(expectContentType);

            // The body is parsed into an OrderTO only after resp.setContentType has run.
            OrderTO checkoutOrderTO = RequestHelper.getRequestBody(req, OrderTO.class);

            ResponseHelper.sendResponse(expectContentType, resp,
                    snackOrderController.get().checkout(checkoutOrderTO),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Checked IOException and ServletException are wrapped too, so callers see one
            // exception type from this handler.
            throw new LSHttpException(e);
        }
    }
}
