/*
 * Wraps a ResultCallback so every call is forwarded through a MutableRef.
 */
package com.sankuai.ng.kmp.shoppingcart.common.temp_goods

import com.sankuai.ng.kmp.common.net.ResultCallback
import com.sankuai.ng.kmp.common.utils.MutableRef

// 通过引用转发回调，引用为空时不再转发。
fun <T> wrapSafe(callback: ResultCallback<T>): ResultCallback<T> {
    // The returned object reads ref.value on each call.
    val ref = MutableRef(callback)
    return object : ResultCallback<T> {
        override fun onFailed(errorCode: Int, errorMsg: String) {
            ref.value?.onFailed(errorCode, errorMsg)
        }

        override fun onSuccess(t: T) {
            ref.value?.onSuccess(t)
        }
    }
}
