/*
 * 桌台区域可售菜品（接口中只作类型出现，树中没有读写它的字段的地方）
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * Has no fields, so a serialized instance carries no data.
 */
@Data
public class TableAreaGoodsResult implements Serializable {
}
