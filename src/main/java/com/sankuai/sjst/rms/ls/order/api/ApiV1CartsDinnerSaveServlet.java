/*
 * Serves the dinner-save POST endpoint. The request body is read as an OrderTO and handed to
 * CartController.dinnerSave, and the result is written back in the content type named by the
 * Expect-Content-Type header, with JSON as the fallback. The controller sits behind a dagger Lazy,
 * so it is first resolved when a request calls get().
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
 *堂食保存Servlet
 */
@Singleton
public class ApiV1CartsDinnerSaveServlet extends BaseServlet {

    @Inject
    protected Lazy<CartController> cartController;

    @Inject
    ApiV1CartsDinnerSaveServlet() {
       super();
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {

            String expectedType = req.getHeader("Expect-Content-Type");
            // A blank or missing header falls back to JSON; the same value feeds both
            // setContentType and sendResponse, so the header and the body encoding agree.
            if (StringUtils.isBlank(expectedType)) {
                expectedType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectedType);

            OrderTO orderTO = RequestHelper.getRequestBody(req, OrderTO.class);

            ResponseHelper.sendResponse(expectedType, resp, cartController.get().dinnerSave(orderTO),
                    RequestHelper.isGzipSupport(req));

        } catch (Exception e) {
            // Every failure, body parsing included, leaves as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
