package com.sankuai.sjst.rms.ls.goods.content;

/**
 * 商品类型标识
 *
 */
public class PosGoodsSpuType {
    /**
     * 普通菜
     */
    public static final int COMMON_TYPE = 0;

    /**
     * 称重菜
     */
    public static final int WEIGHT_TYPE = 3;

    /**
     * 餐盒
     */
    public static final int BOX_TYPE = 4;

    /**
     * side 加料
     */
    public static final int SIDE_TYPE = 5;

}
