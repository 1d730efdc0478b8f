/*
 * Handles GET for the expire-service list. It picks the response content type from the
 * Expect-Content-Type header, defaulting to JSON. It then asks the lazily created
 * ExpireServiceController for the list and writes it through ResponseHelper, passing the request's
 * gzip support flag.
 */
package com.sankuai.sjst.rms.ls.market.api;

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
 * 查询到期服务列表（/api/v1/market/query-expire-service-list）
 */
@Singleton
public class ApiV1MarketQueryExpireServiceListServlet extends BaseServlet {

    @Inject
    protected Lazy<ExpireServiceController> expireServiceController;

    @Inject
    ApiV1MarketQueryExpireServiceListServlet() {
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectContentType);

            ResponseHelper.sendResponse(expectContentType, resp,
                    expireServiceController.get().queryExpireServiceList(), RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Any failure, including one thrown by the controller, is wrapped in LSHttpException
            // rather than written here.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "market";
    }
}
