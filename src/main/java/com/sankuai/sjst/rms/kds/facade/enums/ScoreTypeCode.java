/*
 * Integer codes for an integrator's access scope: ALL (1) covers every tenant and SPECIFIC (2)
 * only designated tenants, each labelled through @Display.
 */
package com.sankuai.sjst.rms.kds.facade.enums;

import com.dianping.orderdish.code.Code;
import com.dianping.orderdish.code.Display;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

/**
 *  接入方接入范围类型
 */
@TypeDoc(
        name = "ScoreTypeCode",
        description = "接入方接入范围类型",
        category = TypeCategory.CLASS
)
public class ScoreTypeCode extends Code {

    @Display("全租户")
    public static final int ALL = 1;

    /**
     * Values start at 1, so a zero int field is neither scope.
     */
    @Display("指定租户")
    public static final int SPECIFIC = 2;
}
