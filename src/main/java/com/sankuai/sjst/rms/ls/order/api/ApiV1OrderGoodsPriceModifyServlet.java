/*
 * Handles a POST whose body is read into a GoodsPriceModifyReq and passed to the goods
 * controller's modifyGoodsPrice, then writes the controller's result back. The Expect-Content-Type
 * header decides the reply type and falls back to UTF-8 JSON when blank. That same type goes to
 * ResponseHelper together with the gzip check, so the body and the header agree.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrderGoodsPriceModifyServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsPriceModifyServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // 请求头解析
            String expectContentType = request.getHeader("Expect-Content-Type");
            if(StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);

            GoodsPriceModifyReq goodsPriceModifyReq = RequestHelper.getRequestBody(request, GoodsPriceModifyReq.class);
            // The parsed request goes straight to modifyGoodsPrice with no checks in this servlet,
            // and whatever the controller returns is what gets encoded.
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().modifyGoodsPrice(goodsPriceModifyReq)
                    , RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Errors from parsing, the price change or the write are all rethrown as an
            // LSHttpException carrying the cause.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
