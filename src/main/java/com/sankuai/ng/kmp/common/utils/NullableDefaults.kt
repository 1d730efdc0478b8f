/*
 * Extensions that replace null with a per-type default: false, zero, an empty string, the NUL
 * char, or Byte.MIN_VALUE for bytes.
 */
package com.sankuai.ng.kmp.common.utils

// Boolean
fun Boolean?.orFalse(): Boolean = this ?: false

fun Byte?.orDefaultByte(): Byte = this ?: Byte.MIN_VALUE
fun Char?.orNullChar(): Char = this ?: '\u0000'
fun Int?.orZeroInt(): Int = this ?: 0
fun Long?.orZeroLong(): Long = this ?: 0L
fun Float?.orZeroFloat(): Float = this ?: 0f
fun Double?.orZeroDouble(): Double = this ?: 0.0

fun String?.orEmptyString(): String = this ?: ""
