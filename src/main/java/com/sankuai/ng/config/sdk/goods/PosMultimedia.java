/*
 * 商品的多媒体素材：素材类别、图片类型与地址。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Unlike GoodsPicConfig, this also carries a category code; imageType has a getter only.
 */
public class PosMultimedia {
    private int category;
    private int imageType;
    /**
     * Both a getter and a setter are provided for url.
     */
    private String url;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getImageType() {
        return imageType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
