/*
 * Pairs an aggregate type with its count text and a selection flag.
 */
package com.sankuai.ng.waimai.sdk.vo;

import com.sankuai.ng.waimai.sdk.constant.WmAggregateTypeEnum;

import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * The generated constructor takes type and then count, and throws NullPointerException on null;
 * checked is not a parameter and starts false.
 */
@EqualsAndHashCode
@RequiredArgsConstructor
@ToString
public class OrderAggregateVO {

    /**
     * 是否已勾选
     */
    public boolean checked;

    @NonNull
    public WmAggregateTypeEnum type;

    @NonNull
    public String count;
}
