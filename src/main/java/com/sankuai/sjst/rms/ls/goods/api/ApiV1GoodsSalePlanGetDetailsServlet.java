/*
 * Returns one sale plan over GET. The id query parameter is converted to a Long and passed to
 * GoodsSalePlanController.getDetails. The resulting GoodsSalePlanTO is written in the
 * Expect-Content-Type type, or in UTF-8 JSON.
 */
package com.sankuai.sjst.rms.ls.goods.api;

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
 * 售卖计划详情（id 为计划 id，即商品 id）
 */
@Singleton
public class ApiV1GoodsSalePlanGetDetailsServlet extends BaseServlet {

    /**
     * Lazy postpones creating the controller until get() is first called here.
     */
    @Inject
    protected Lazy<GoodsSalePlanController> goodsSalePlanController;

    @Inject
    ApiV1GoodsSalePlanGetDetailsServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            // The third argument is true here, as for skuId and status in the sale-status servlet,
            // while the optional parameters there pass false.
            Long id = RequestHelper.getParameter(request.getParameter("id"), Long.class, true);
            ResponseHelper.sendResponse(contentType, response, goodsSalePlanController.get().getDetails(id), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Conversion errors and service errors alike are rethrown as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "goods";
    }
}
