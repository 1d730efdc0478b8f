package com.sankuai.sjst.rms.ls.common.cloud.response.invoice;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;

import lombok.Data;

/**
 * 商品税率信息
 * 
 */
@Data
public class GoodsTaxInfoTO {

    /**
     * 商品税率的code
     */
    @FieldDoc(
            
                    description ="商品税率的code"
    )
    public String goodsCode;

    /**
     * 商品税率的名称
     */
    @FieldDoc(
            
                    description ="商品税率的name"
    )
    public String goodsName;

    /**
     * 商品具体的税率
     */
    @FieldDoc(
            
                    description ="商品具体的税率"
    )
    public String rate;

    /**
     * 发票行性质
     */
    @FieldDoc(
            
                    description ="发票行性质",
                    requiredness = Requiredness.REQUIRED
    )
    public Integer invoiceLineType;


    /**
     * 数量。精确到小数点后2位
     */
    @FieldDoc(
            description = "数量。精确到小数点后2位",
            requiredness = Requiredness.REQUIRED
    )
    public Double count;

    /**
     * 单位
     */
    @FieldDoc(
            description = "单位",
            requiredness = Requiredness.OPTIONAL
    )
    public String unit;

    /**
     * 含税单价。单位分
     */
    @FieldDoc(
            description = "含税单价。单位分",
            requiredness = Requiredness.REQUIRED
    )
    public Long unitPrice;

    /**
     * 含税金额。单位分
     */
    @FieldDoc(
            description = "含税金额。单位分",
            requiredness = Requiredness.REQUIRED
    )
    public Long fee;




}
