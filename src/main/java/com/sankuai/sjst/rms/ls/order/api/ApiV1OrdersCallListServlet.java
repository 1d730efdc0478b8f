/*
 * Handles a POST that queries the pickup call list. The body is read as a PickupCallListReq,
 * passed to the pickup controller's queryCallList, and the result is written back with gzip when
 * supported. Though it is a query, it takes POST with a body, and its content type defaults to
 * application/x-thrift rather than JSON when Expect-Content-Type is blank.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.PickupCallListReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 查询取餐叫号列表
 * </p>
 */
@Singleton
public class ApiV1OrdersCallListServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderPickupController> orderPickupController;

    @Inject
    ApiV1OrdersCallListServlet() { }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // Clients that omit the header therefore receive application/x-thrift; they must
                // send a JSON type explicitly to get JSON.
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);
            PickupCallListReq callListReq = RequestHelper.getRequestBody(request, PickupCallListReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderPickupController.get().queryCallList(callListReq), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
