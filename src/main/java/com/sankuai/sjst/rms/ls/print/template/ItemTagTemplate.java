/*
 * Lombok generates accessors for this dish tag print job's data: store name, target printer id,
 * number of copies and the items to print.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.print.template.bo.Item;

import java.util.List;

import lombok.Data;

/**
 * 商品标签打印数据
 **/
@Data
@TypeDoc(description = "菜品标签码")
public class ItemTagTemplate implements Template {
    @FieldDoc(description = "门店")
    private String poiName;

    @FieldDoc(description = "打印机id")
    private Integer printerId;

    @FieldDoc(description = "打印份数")
    private Integer num;

    @FieldDoc(description = "商品列表，对外使用")
    private List<Item> items;

    /**
     * Single-item slot kept apart from the items list; its field doc says printing fills it
     * internally, so callers leave it unset.
     */
    @FieldDoc(description = "商品信息，打印内部使用，不用填")
    private Item item;
}
