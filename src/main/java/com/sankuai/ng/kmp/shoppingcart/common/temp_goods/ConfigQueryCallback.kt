/*
 * Adapts a network ResultCallback to TempGoodsModel.ConfigCallback. Errors become KtApiException
 * with the code and message, success passes on configList, and a null listener drops both.
 */
package com.sankuai.ng.kmp.shoppingcart.common.temp_goods

import com.sankuai.ng.kmp.common.net.ResultCallback

internal class ConfigQueryCallback(
    val listener: TempGoodsModel.ConfigCallback?
) : ResultCallback<KtConfigQueryListResp> {

    override fun onError(code: Int, msg: String) {
        listener?.onFailure(KtApiException(code, msg))
    }

    override fun onSuccess(data: KtConfigQueryListResp) {
        listener?.onSuccess(data.configList)
    }
}
