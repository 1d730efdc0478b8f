/*
 * A stateless singleton Consumer used in loadGoods2's doOnNext; each emitted goods list is cast to
 * List and passed to the presenter's static category-built metric report.
 */
package com.sankuai.ng.business.goods.mobile.waiter;

import io.reactivex.functions.Consumer;

import java.util.List;

class CategoryBuiltConsumer implements Consumer {
    public static final CategoryBuiltConsumer INSTANCE = new CategoryBuiltConsumer();

    public CategoryBuiltConsumer() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        WaiterGoodsMenuPresenter.reportCategoryBuilt((List) obj);
    }
}
