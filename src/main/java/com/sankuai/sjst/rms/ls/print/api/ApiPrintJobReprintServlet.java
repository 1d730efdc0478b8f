/*
 * Handles a POST that calls JobController.reprint() with two request parameters: jobId read as a
 * String and type read as an Integer. ResponseHelper writes the result in the chosen content type,
 * gzip-compressed when supported. A failure in either conversion or in the controller is rethrown
 * as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.print.api;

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
 * Servlet implementation class ApiPrintJobReprintServlet
 */
@Singleton
public class ApiPrintJobReprintServlet extends BaseServlet {

    /**
     * Resolved through dagger.Lazy, so the controller exists only after the first reprint request.
     */
    @Inject
    protected Lazy<JobController> jobController;

    @Inject
    ApiPrintJobReprintServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            String jobId = RequestHelper.getParameter(request.getParameter("jobId"), String.class, true);
            // The parameters are read in order, jobId and then type; if either conversion throws,
            // reprint() is never called.
            Integer type = RequestHelper.getParameter(request.getParameter("type"), Integer.class, true);
            ResponseHelper.sendResponse(contentType, response, jobController.get().reprint(jobId, type), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "print";
    }
}
