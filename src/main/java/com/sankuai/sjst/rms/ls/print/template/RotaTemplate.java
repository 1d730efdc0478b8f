package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;

/**
 * 交班单模板（PrintEnum.ROTA_SHIFT），由交班模块填写后交给 PrintInterface.print
 */
@Data
@TypeDoc(description = "交班单")
public class RotaTemplate implements Template {
    private static final long serialVersionUID = 1L;
}
