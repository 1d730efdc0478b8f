/*
 * Thread helpers, mostly deprecated: getCurrentThreadName reads the current thread's name, the
 * checks always return false, touch and checkNotNull have empty bodies, and identity returns its
 * argument.
 */
package com.sankuai.ng.kmp.common.utils

@Deprecated("新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
fun getCurrentThreadName():String{
    return Thread.currentThread().name
}

@Deprecated("新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
fun touch(any: Any?) {
    //nothing
}

/**
 * Calls the block directly on the caller's thread without taking any lock.
 */
fun runLocked(block: () -> Unit) {
    block()
}


@Deprecated("新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
fun isLocked(lock: Any?) : Boolean {
    return false
}

@Deprecated("新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
fun Any.checkNotNull() {
}

fun isConcurrentAccess(value: Any?): Boolean {
    return false
}

@Deprecated("新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
fun <T> identity(value: T) = value
