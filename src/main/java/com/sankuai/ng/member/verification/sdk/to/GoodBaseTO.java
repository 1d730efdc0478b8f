/*
 * 券规则里的一批商品：商品类型与商品 ID 列表。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * A boxed goodsType that may be null and a list of goods IDs, both without setters, so they are
 * filled reflectively or stay null.
 */
@Keep
public class GoodBaseTO implements Serializable {

    private Integer goodsType;

    private List<Long> goodsIdList;

    public Integer getGoodsType() {
        return goodsType;
    }

    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }
}
