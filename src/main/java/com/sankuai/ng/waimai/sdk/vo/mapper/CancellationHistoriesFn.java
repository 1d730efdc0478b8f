/*
 * flatMap step in getTodoMessageTime that turns the order into a stream of its cancellation
 * application histories via getCancellationHistories; any missing branch makes it throw.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

import io.reactivex.functions.Function;

class CancellationHistoriesFn implements Function {
    public static final CancellationHistoriesFn INSTANCE = new CancellationHistoriesFn();

    public CancellationHistoriesFn() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getCancellationHistories((WmOrderDetailV2TO) o);
    }
}
