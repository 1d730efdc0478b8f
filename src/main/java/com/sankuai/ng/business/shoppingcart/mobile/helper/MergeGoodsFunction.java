package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.q;

import java.util.List;

class MergeGoodsFunction implements q {

    public static final MergeGoodsFunction INSTANCE = new MergeGoodsFunction();

    public MergeGoodsFunction() {
    }

    @Override
    public Object apply(Object obj) {
        return ShoppingCartHelper.mergeGoods((List) obj);
    }
}
