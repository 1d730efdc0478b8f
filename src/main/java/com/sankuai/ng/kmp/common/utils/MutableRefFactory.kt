/*
 * Deprecated shorthand that wraps a value in a new MutableRef.
 */
package com.sankuai.ng.kmp.common.utils

@Deprecated("新MM是冻结无感的，不再需要用OC对象包装KMP对象来防止冻结")
fun <T> of(ref: T): MutableRef<T> = MutableRef(ref)
