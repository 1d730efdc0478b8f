/*
 * 菜品的推荐语：点菜弹窗在菜品图片旁显示第一条。
 */
package com.sankuai.ng.config.sdk.goods;

public class GoodsRecommend {
    private String content;

    /**
     * Returns null when no recommendation text was set.
     */
    public String getContent() {
        return content;
    }
}
