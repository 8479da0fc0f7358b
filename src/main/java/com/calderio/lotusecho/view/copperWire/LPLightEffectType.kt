/*
 * Lists the kinds of light effect that LPLightEffectMode stores in its type field.
 */
package com.calderio.lotusecho.view.copperWire

enum class LPLightEffectType {
    StaticColor,
    Flashing,
    SameFlashing,
    StarrySky,
    SameStarrySky,
    Wave,
    WhiteSparkle,
    SameWhiteSparkle,
    Strobe,
    Jump,
    Breathe,
}
