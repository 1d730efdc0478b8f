/*
 * KMP 网络层的 Thrift 解码：把本地服务的 Thrift 应答字节解成 RestThriftResponse（状态 + 数据），失败得 null。
 */
package com.sankuai.ng.kmp.common.thrift

import com.sankuai.ng.common.network.convert.ThriftUtil2
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse
import org.apache.thrift.TBase

/**
 * Passes the bytes to ThriftUtil2, widening the caller's class to a TBase class as that decoder's
 * signature needs, and returns its result as is.
 */
object ThriftSerializer {

    fun deserialize(bytes: ByteArray, clazz: Class<*>): RestThriftResponse<*>? {
        // Generic types are erased, so this cast does no runtime check; the class is handed
        // through exactly as given.
        @Suppress("UNCHECKED_CAST")
        return ThriftUtil2.deserialize(bytes, clazz as Class<TBase<*, *>>)
    }
}
