/*
 * Accepts a POST that names an order by its orderId and orderVersion parameters, calls
 * OrderOnAccountController.pay with them and writes the result back in the encoding the caller
 * asked for. Unlike the body-based pay servlets, it reads only these two parameters. The
 * controller arrives lazily through field injection. Any exception thrown while reading the
 * parameters, paying or writing surfaces as LSHttpException.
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

/**
 * 挂帐支付
 */
@Singleton
public class ApiV1OrderPayOnaccountServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderOnAccountController> orderOnAccountController;

    @Inject
    ApiV1OrderPayOnaccountServlet() {

    }

    /**
     * 挂帐支付
     * @param req 请求
     * @param resp 响应
     * @throws IOException
     * @throws ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        try {
            // The header value is used for both resp.setContentType and sendResponse. If it is blank, thrift is
            // the default.
            String contentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            resp.setContentType(contentType);
            // Both values come from req.getParameter, so they may sit in the query string or in a
            // form-encoded body. The raw text is handed to RequestHelper.getParameter together
            // with the wanted type.
            String orderId = RequestHelper.getParameter(req.getParameter("orderId"), String.class, false);
            // orderVersion is a primitive int, so whatever getParameter returns must be a non-null
            // number, or unboxing throws. That exception is wrapped below like any other.
            int orderVersion = RequestHelper.getParameter(req.getParameter("orderVersion"),
                    int.class, false);
            ResponseHelper.sendResponse(contentType, resp,
                    orderOnAccountController.get().pay(orderId, orderVersion),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
