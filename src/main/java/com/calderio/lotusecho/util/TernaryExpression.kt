/*
 * Returns the stored value from `or` when the flag is true, otherwise the argument, typed as Any?.
 */
package com.calderio.lotusecho.util

class TernaryExpression<T>(val flag: Boolean, private val truly: T) {

    infix fun<T> or(falsy: T): Any? = if (flag) truly else falsy
}
