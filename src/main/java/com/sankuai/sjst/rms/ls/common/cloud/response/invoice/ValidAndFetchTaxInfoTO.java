package com.sankuai.sjst.rms.ls.common.cloud.response.invoice;

import com.meituan.servicecatalog.api.annotations.FieldDoc;

import java.util.List;

import lombok.Data;

/**
 * 是否可以开票和发票税号等信息
 */
@Data
public class ValidAndFetchTaxInfoTO {
    /**
     * 是否可以开票。0：可以，1：不可以
     */
    @FieldDoc(description = "是否可以开票。0：可以，1：不可以")
    public Integer applyType;
    /**
     * 具体的税率和税号信息。applyType为1的话，这里一定为空
     */
    @FieldDoc(description = "具体的税率和税号信息。applyType为1的话，这里一定为空")
    public List<GoodsTaxInfoTO> goodsTaxInfoTOS;
    /**
     * 主体公司name
     */
    @FieldDoc(description = "主体公司name")
    public String companyName;
}
