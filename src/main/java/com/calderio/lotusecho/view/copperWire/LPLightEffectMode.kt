package com.calderio.lotusecho.view.copperWire

data class LPLightEffectMode(
    val type: LPLightEffectType,
    val colors: IntArray,
    val followRandomChain: Boolean = false,
    val timeOffset: Long = 0,
    val sameColorRandom: Boolean = false,
) {
    /**
     * This is declared in the body, so copy() rebuilds it from colors in init, and any
     * changes made to it are lost.
     */
    var colorArray = IntArray(0)

    init {
        // The copy is element by element into a new array, so writing to colorArray leaves
        // colors untouched.
        var intArray = IntArray(0)
        colors.forEach {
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
        if (!colors.contentEquals(other.colors)) return false
        if (followRandomChain != other.followRandomChain) return false
        if (timeOffset != other.timeOffset) return false
        if (sameColorRandom != other.sameColorRandom) return false
        if (!colorArray.contentEquals(other.colorArray)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + colors.contentHashCode()
        result = 31 * result + followRandomChain.hashCode()
        result = 31 * result + timeOffset.hashCode()
        result = 31 * result + sameColorRandom.hashCode()
        result = 31 * result + colorArray.contentHashCode()
        return result
    }
}
