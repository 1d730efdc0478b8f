/*
 * Kinds of bridge message, each paired with a lowercase wire value that parse accepts.
 */
package com.sankuai.ng.business.common.mrnbridge.api

enum class ApiType(val value: String) {
    RETURN("return"),
    CALLBACK("callback"),
    EVENT("event"),
    CANCEL("cancel");

    /**
     * Gives the constant name, such as RETURN, rather than the wire value "return".
     */
    override fun toString(): String {
        return name
    }

    companion object {
        /**
         * Only an exact wire value matches, so "Return" or an unknown string throws
         * IllegalArgumentException carrying that string.
         */
        fun parse(value: String): ApiType {
            return when (value) {
                ApiType.RETURN.value -> ApiType.RETURN
                ApiType.CALLBACK.value -> ApiType.CALLBACK
                ApiType.EVENT.value -> ApiType.EVENT
                ApiType.CANCEL.value -> ApiType.CANCEL
                else -> {
                    throw java.lang.IllegalArgumentException(value)
                }
            }
        }
    }
}
