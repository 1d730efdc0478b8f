/*
 * Deprecated box around one nullable value. Every accessor routes through getValue or setValue, so
 * updateValue, getCurrentValue and clearValue, which stores null, add no behaviour of their own.
 */
package com.sankuai.ng.kmp.common.utils

@Deprecated("新MM是冻结无感的，不再需要用OC对象包装KMP对象来防止冻结")
class MutableRef<T>(ref: T) {
    private var value: T? = null

    init {
        setValue(ref)
    }

    fun getValue(): T? {
        return value
    }

    fun setValue(value: T?) {
        this.value = value
    }

    fun updateValue(ref: T?) {
        setValue(ref)
    }

    fun getCurrentValue(): T? {
        return getValue()
    }

    fun clearValue() {
        setValue(null)
    }
}
