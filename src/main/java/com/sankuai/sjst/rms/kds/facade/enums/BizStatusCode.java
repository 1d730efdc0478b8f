/*
 * Integer status constants for whether a business feature is opened (ON, 1) or not opened (OFF,
 * 2), each labelled through @Display for the Code base class.
 */
package com.sankuai.sjst.rms.kds.facade.enums;

import com.dianping.orderdish.code.Code;
import com.dianping.orderdish.code.Display;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

@TypeDoc(
        name = "BizStatusCode",
        description = "渠道类型",
        category = TypeCategory.CLASS
)
public class BizStatusCode extends Code {

    @Display("开通")
    public static final int ON = 1;

    /**
     * OFF is 2 rather than 0, so an unset int field matches neither constant.
     */
    @Display("未开通")
    public static final int OFF = 2;
}
