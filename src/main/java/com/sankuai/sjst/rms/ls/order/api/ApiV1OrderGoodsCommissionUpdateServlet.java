/*
 * Handles a POST whose body is read into a GoodsCommissionModifyReq and passed to the goods
 * controller's updateGoodsCommission, then writes the controller's result back. The reply type
 * follows the Expect-Content-Type header and defaults to UTF-8 JSON. The same value goes to
 * ResponseHelper, so the body is encoded as the header declares.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.GoodsCommissionModifyReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrderGoodsCommissionUpdateServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsCommissionUpdateServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // 请求头解析
            String expectContentType = request.getHeader("Expect-Content-Type");
            if(StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);

            GoodsCommissionModifyReq goodsCommissionModifyReq = RequestHelper.getRequestBody(request, GoodsCommissionModifyReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().
                    updateGoodsCommission(goodsCommissionModifyReq), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any error from parsing the body, running the update or writing the reply is rethrown
            // as an LSHttpException carrying the cause.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
