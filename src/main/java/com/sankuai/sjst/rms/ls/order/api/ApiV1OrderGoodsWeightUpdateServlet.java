/*
 * Serves a POST that updates the weight of order goods. The body is read as a GoodsWeightModifyReq
 * and given to OrderGoodsController.updateGoodsWeight. The result is written back in the requested
 * content type, or JSON in UTF-8 by default. Any exception is rethrown as an LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 服务端提供RPC服务
 */
@Singleton
@SuppressWarnings("all")
public class ApiV1OrderGoodsWeightUpdateServlet extends BaseServlet {

    /**
     * A Lazy to the goods controller, resolved on the first get() and reused for every later
     * request on this singleton.
     */
    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsWeightUpdateServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            // A missing or empty header selects JSON; a value such as "application/x-thrift"
            // passes through unchanged.
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // Unlike most goods servlets here, the body type is GoodsWeightModifyReq rather than
            // GoodsOperateReq.
            GoodsWeightModifyReq weightModifyReq = RequestHelper.getRequestBody(request,GoodsWeightModifyReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().updateGoodsWeight(weightModifyReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
