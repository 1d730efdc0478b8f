package com.sankuai.sjst.rms.ls.kds.to;

import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;

/**
 * 叫号模式TO
 */
@Data
@TypeDoc(
    description = "CallOrderModeTO",
    category = TypeCategory.CLASS,
    summary = "叫号模式TO")
public class CallOrderModeTO {

    /**
     * 叫号模式
     */
    private Integer mode;

}
