/*
 * 商品图片：图片类型与地址。
 */
package com.sankuai.ng.config.sdk.goods;

public class GoodsPicConfig {
    /**
     * Raw int code with a getter only; url has both a getter and a setter.
     */
    private int picType;
    private String url;

    public int getPicType() {
        return picType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
