/*
 * Lists every ReceiptEnum constant in declaration order. Each becomes an option whose name is the
 * ticket name and whose value is the numeric code as a decimal string; a code of 1 becomes "1".
 * The list is built fresh from the enum on every call and nothing is read from storage.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 票据：可配置的票据类型，名称与编码（OptionTO 的 name、value）
 */
@Singleton
public class ReceiptServiceImpl implements ReceiptService {

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    public ReceiptServiceImpl() {
    }

    @Override
    public List<OptionTO> queryList() {
        List<OptionTO> receipts = new ArrayList<>();
        for (ReceiptEnum receipt : ReceiptEnum.values()) {
            receipts.add(new OptionTO(receipt.getTicketName(), String.valueOf(receipt.getCode())));
        }
        return receipts;
    }
}
