/*
 * Handles a POST that changes a proportional discount in split-seat ordering. The body is read as
 * a DiscountUpdateReq, not an OrderTO as in the other update servlets, and passed to
 * updateSplitDiscount on the update controller. The result is returned with the resolved content
 * type, JSON when the header is blank, and gzip when supported.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.DiscountUpdateReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 分座点餐时修改比例打折
 */
@Singleton
public class ApiV1OrderUpdateSplitDiscountServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderUpdateController> orderUpdateController;

    @Inject
    ApiV1OrderUpdateSplitDiscountServlet() { }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // Any exception from getRequestBody ends in the catch below as LSHttpException, before
            // the controller is called.
            DiscountUpdateReq discountReq = RequestHelper.getRequestBody(request, DiscountUpdateReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderUpdateController.get()
                    .updateSplitDiscount(discountReq), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
