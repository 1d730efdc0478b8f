/*
 * Holds one value in an AtomicReference, so a read on any thread sees the most recently set value.
 */
package com.sankuai.ng.kmp.common.utils

import java.util.concurrent.atomic.AtomicReference

class ValueHolder<T>(initial: T) {
    private val value = AtomicReference<T>(initial)

    fun getValue(): T {
        return value.get()
    }
    fun setValue(o: T) {
        value.set(o)
    }

}
