package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 线上支付预处理
 */
@Singleton
public class ApiV1OrderPayOnlinePreServlet extends BaseServlet {

    /**
     * The controller is resolved lazily, on the first call to get().
     */
    @Inject
    protected Lazy<OrderPayController> orderPayController;

    @Inject
    ApiV1OrderPayOnlinePreServlet() {

    }

    /**
     * 线上支付预处理
     * @param req 请求
     * @param resp 响应
     * @throws IOException
     * @throws ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        try {
            // The response encoding follows this header, and thrift is the default when it is
            // blank. The same string is handed to resp.setContentType and to sendResponse.
            String contentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            resp.setContentType(contentType);
            // The whole request body is read as one OnlinePayTO. The save and pay endpoints read
            // the same type.
            OnlinePayTO onlinePayTO = RequestHelper.getRequestBody(req,
                    OnlinePayTO.class);
            ResponseHelper.sendResponse(contentType, resp,
                    orderPayController.get().preOnlinePay(onlinePayTO),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Body parsing and controller errors both come out wrapped in LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
