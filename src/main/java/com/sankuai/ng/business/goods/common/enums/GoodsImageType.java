/*
 * 点菜页商品图片的比例类型：type 为商品素材的图片类型码，heightScale 为图片高宽比。
 */
package com.sankuai.ng.business.goods.common.enums;

public enum GoodsImageType {
    ONE_MATCH_ONE(0, 1.0),
    FOUR_MATCH_THREE(1, 0.75),
    /**
     * heightScale is height divided by width: 16:9 gives 9 / 16 = 0.5625, 4:3 gives 3 / 4 = 0.75.
     */
    SIXTEEN_MATCH_NINE(2, 0.5625);

    /**
     * Code matched against the material's image type; no lookup by code is provided in this enum.
     */
    private final int type;
    private final double heightScale;

    GoodsImageType(int type, double heightScale) {
        this.type = type;
        this.heightScale = heightScale;
    }

    public int getType() {
        return type;
    }

    public double getHeightScale() {
        return heightScale;
    }
}
