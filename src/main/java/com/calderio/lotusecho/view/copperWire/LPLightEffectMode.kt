package com.calderio.lotusecho.view.copperWire

data class LPLightEffectMode(
    val type: LPLightEffectType,
    val originalArray: IntArray,
    val isFast: Boolean = false,
    val timeOffset: Long = 0,
    val isRandomColor: Boolean = false,
) {
    /**
     * This is declared in the body, so copy() rebuilds it from originalArray in init, and any
     * changes made to it are lost.
     */
    var colorArray = IntArray(0)

    init {
        // The copy is element by element into a new array, so writing to colorArray leaves
        // originalArray untouched.
        var intArray = IntArray(0)
        originalArray.forEach {
            intArray += it
        }
        colorArray = intArray
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LPLightEffectMode

        if (type != other.type) return false
        // IntArray equals compares identity, so arrays are compared by content here and hashed by
        // content below.
        if (!originalArray.contentEquals(other.originalArray)) return false
        if (isFast != other.isFast) return false
        if (timeOffset != other.timeOffset) return false
        if (isRandomColor != other.isRandomColor) return false
        if (!colorArray.contentEquals(other.colorArray)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + originalArray.contentHashCode()
        result = 31 * result + isFast.hashCode()
        result = 31 * result + timeOffset.hashCode()
        result = 31 * result + isRandomColor.hashCode()
        result = 31 * result + colorArray.contentHashCode()
        return result
    }
}
