/*
 * Applies counted stock figures in bulk over POST. The body is a JSON array of
 * OrderGoodsStockInfo, which is turned into a list and handed to
 * GoodsSalePlanController.updateStock. The Boolean it returns is written back in the
 * Expect-Content-Type type, or in UTF-8 JSON.
 */
package com.sankuai.sjst.rms.ls.goods.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsStockInfo;

import dagger.Lazy;

import java.io.IOException;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 按盘点结果批量改剩余数量
 */
@Singleton
public class ApiV1GoodsSalePlanUpdateStockServlet extends BaseServlet {

    /**
     * Lazy postpones creating the controller until the first request calls get().
     */
    @Inject
    protected Lazy<GoodsSalePlanController> goodsSalePlanController;

    @Inject
    ApiV1GoodsSalePlanUpdateStockServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            // Reading into the OrderGoodsStockInfo[] class keeps the element type, which a raw
            // List class literal would lose.
            OrderGoodsStockInfo[] req = RequestHelper.getRequestBody(request, OrderGoodsStockInfo[].class);
            // A null array is passed on as a null list, so the controller raises
            // GOODS_PARAM_ERROR. Otherwise Arrays.asList wraps the array as a fixed-size list, and
            // adding to it or removing from it throws UnsupportedOperationException.
            ResponseHelper.sendResponse(contentType, response, goodsSalePlanController.get().updateStock(req == null ? null : Arrays.asList(req)), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every failure, including that parameter error, is rethrown as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "goods";
    }
}
