/*
 * 券规则的商品范围：范围类型与其中的商品批次。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * The boxed scope code may be null, and goodsList nests GoodBaseTO batches, each with its own
 * goods type.
 */
@Keep
public class GoodsScopeRuleTO implements Serializable {

    private Integer scope;

    private List<GoodBaseTO> goodsList;

    public Integer getScope() {
        return scope;
    }

    public List<GoodBaseTO> getGoodsList() {
        return goodsList;
    }
}
