/*
 * 普通商品列表的构建：持有一组商品，供搜索结果逐个转为菜单列表项。
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.business.goods.common.bean.GoodsVO;

import java.util.List;

/**
 * @description: 商品数据的构建
 */
public final class GoodsVoBuilder {

    /**
     * Stored by reference, so later changes to the caller's list show up here.
     */
    private List<GoodsVO> goodsVos;

    private GoodsVoBuilder() {
    }

    /**
     * The constructor is private, so this is the entry point. Setters return this for chaining.
     */
    public static GoodsVoBuilder create() {
        return new GoodsVoBuilder();
    }

    public GoodsVoBuilder setGoodsVos(List<GoodsVO> goodsVos) {
        this.goodsVos = goodsVos;
        return this;
    }
}
