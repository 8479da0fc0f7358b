/*
 * Holds a warm and a cold reading as doubles, both defaulting to zero.
 */
package com.calderio.lotusecho.model

data class Warm(
    val warmValue: Double = 0.00,
    val coldValue: Double = 0.00
)
