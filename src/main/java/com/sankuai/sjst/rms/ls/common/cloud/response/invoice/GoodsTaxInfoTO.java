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
            
                    d ="商品税率的code"
    )
    public String goodsCode;

    /**
     * 商品税率的名称
     */
    @FieldDoc(
            
                    d ="商品税率的name"
    )
    public String goodsName;

    /**
     * 商品具体的税率
     */
    @FieldDoc(
            
                    d ="商品具体的税率"
    )
    public String rate;

    /**
     * 发票行性质
     */
    @FieldDoc(
            
                    d ="发票行性质",
                    k = Requiredness.REQUIRED
    )
    public Integer invoiceLineType;


    /**
     * 数量。精确到小数点后2位
     */
    @FieldDoc(
            d = "数量。精确到小数点后2位",
            k = Requiredness.REQUIRED
    )
    public Double count;

    /**
     * 单位
     */
    @FieldDoc(
            d = "单位",
            k = Requiredness.OPTIONAL
    )
    public String unit;

    /**
     * 含税单价。单位分
     */
    @FieldDoc(
            d = "含税单价。单位分",
            k = Requiredness.REQUIRED
    )
    public Long unitPrice;

    /**
     * 含税金额。单位分
     */
    @FieldDoc(
            d = "含税金额。单位分",
            k = Requiredness.REQUIRED
    )
    public Long fee;




}
