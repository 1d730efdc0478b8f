/*
 * Accepts a POST whose body is read as a PayQueryReq, passes it to
 * OrderPayController.queryPayStatusAndUpdate and writes the returned value back in the encoding
 * the caller asked for. ApiV1OrderPayResultServlet_Factory builds the instance with the empty
 * constructor. ApiV1OrderPayResultServlet_MembersInjector then sets the Lazy controller field. Any
 * exception is rethrown as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 支付结果查询
 *
 */
@Singleton
public class ApiV1OrderPayResultServlet extends BaseServlet {

    /**
     * Holds a DoubleCheck-backed Lazy from the members injector, so the controller is fetched from
     * its provider on the first get() only.
     */
    @Inject
    protected Lazy<OrderPayController> orderPayController;

    @Inject
    ApiV1OrderPayResultServlet() {

    }

    /**
     * This runs on the one shared instance, so it keeps nothing between calls.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        try {
            // The header picks the encoding, with thrift when it is blank. The same value reaches
            // resp.setContentType and sendResponse.
            String contentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            resp.setContentType(contentType);
            PayQueryReq request = RequestHelper.getRequestBody(req,
                    PayQueryReq.class);
            ResponseHelper.sendResponse(contentType, resp, orderPayController.get()
                    .queryPayStatusAndUpdate(request),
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
