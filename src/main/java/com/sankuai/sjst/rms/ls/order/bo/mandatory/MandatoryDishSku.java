/*
 * 必点设置中的一道菜：规格 id 与所在分类 id。
 */
package com.sankuai.sjst.rms.ls.order.bo.mandatory;

import lombok.Data;

@Data
public class MandatoryDishSku {
    private long skuId;
    private long categoryId;
}
