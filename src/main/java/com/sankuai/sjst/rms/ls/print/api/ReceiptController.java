/*
 * Exposes the configurable receipt types through a REST endpoint. queryList passes the call to
 * ReceiptService and returns its option list unchanged.
 */
package com.sankuai.sjst.rms.ls.print.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 票据接口：可配置的票据类型
 */
@RestController
@Singleton
public class ReceiptController {

    @Inject
    ReceiptService receiptService;

    @Inject
    public ReceiptController() {
    }

    public List<OptionTO> queryList() {
        return receiptService.queryList();
    }
}
