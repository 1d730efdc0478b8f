/*
 * Contract listing the configurable receipt types as selectable options.
 */
package com.sankuai.sjst.rms.ls.print.service;

import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;

import java.util.List;

/**
 * 票据：可配置的票据类型列表
 */
public interface ReceiptService {

    List<OptionTO> queryList();
}
