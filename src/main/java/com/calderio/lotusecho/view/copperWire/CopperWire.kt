/*
 * Turns each page-level copper-wire mode into the effect descriptor sent over BLE, using one
 * expression-bodied when that has a branch for each enum constant. Each branch picks an
 * LPLightEffectType and a color array, and sets at most two boolean flags. The colors come from
 * LPBleHelper constants or from one-element arrays built inline. Because the when is used as an
 * expression with no else branch, adding a constant to LPCopperWireMode will not compile until a
 * matching branch is added here. The function keeps no state of its own.
 */
package com.calderio.lotusecho.view.copperWire

import com.calderio.lotusecho.util.LPBleHelper

// 将页面枚举映射为 BLE 可发送的灯效模式描述。
fun effectModeWith(mode: LPCopperWireMode): LPLightEffectMode = when (mode) {
    // Single-color entries wrap one LPBleHelper color in a one-element IntArray from intArrayOf,
    // so each call allocates a new array. The array goes in as the second positional argument
    // here, while the multi-color branches pass their palette by the name colors instead.
    LPCopperWireMode.STATIC_RED -> LPLightEffectMode(LPLightEffectType.StaticColor, intArrayOf(LPBleHelper.systemRed))
    LPCopperWireMode.STATIC_GREEN -> LPLightEffectMode(LPLightEffectType.StaticColor, intArrayOf(LPBleHelper.systemGreen))
    LPCopperWireMode.STATIC_YELLOW -> LPLightEffectMode(LPLightEffectType.StaticColor, intArrayOf(LPBleHelper.systemYellow))
    LPCopperWireMode.STATIC_BLUE -> LPLightEffectMode(LPLightEffectType.StaticColor, intArrayOf(LPBleHelper.systemBlue))
    LPCopperWireMode.STATIC_PURPLE -> LPLightEffectMode(LPLightEffectType.StaticColor, intArrayOf(LPBleHelper.systemPurple))
    LPCopperWireMode.STATIC_CYAN -> LPLightEffectMode(LPLightEffectType.StaticColor, intArrayOf(LPBleHelper.systemCyan))
    // 0xFFFFFFFF is a Long literal in Kotlin because it exceeds Int.MAX_VALUE, so .toInt() is
    // needed to put it into an IntArray. The conversion keeps the low 32 bits, giving -1 with
    // every bit set. The same literal reappears in the BASIC, WAVE, CHASE and FLASH_OUT groups.
    LPCopperWireMode.STATIC_WHITE -> LPLightEffectMode(LPLightEffectType.StaticColor, intArrayOf(0xFFFFFFFF.toInt()))
    // From here the static entries take a whole palette from LPBleHelper instead of one color. The
    // type stays StaticColor and no flag is set, so only the palette distinguishes these four
    // modes.
    LPCopperWireMode.STATIC_SEVEN_COLOR ->
        LPLightEffectMode(LPLightEffectType.StaticColor, colors = LPBleHelper.sevenColors)
    LPCopperWireMode.STATIC_RED_GREEN_WHITE ->
        LPLightEffectMode(LPLightEffectType.StaticColor, colors = LPBleHelper.rgwColors)
    LPCopperWireMode.STATIC_RED_BLUE_WHITE ->
        LPLightEffectMode(LPLightEffectType.StaticColor, colors = LPBleHelper.rbwColors)
    LPCopperWireMode.STATIC_SIX_COLOR ->
        LPLightEffectMode(LPLightEffectType.StaticColor, colors = LPBleHelper.sixColors)
    // The BASIC modes use three effect types: Jump for BASIC_1 to BASIC_3, Breathe for BASIC_4 to
    // BASIC_16, and Strobe for BASIC_17 to BASIC_29. The Jump entries reuse the threeColors and
    // sevenColors palettes with no flags.
    LPCopperWireMode.BASIC_1 -> LPLightEffectMode(LPLightEffectType.Jump, LPBleHelper.threeColors)
    LPCopperWireMode.BASIC_2 -> LPLightEffectMode(LPLightEffectType.Jump, LPBleHelper.threeColors)
    LPCopperWireMode.BASIC_3 -> LPLightEffectMode(LPLightEffectType.Jump, LPBleHelper.sevenColors)
    // Breathe opens with the plain threeColors and sevenColors palettes and no flags. It then has
    // seven single colors (BASIC_6 to BASIC_12), then four palettes with sameColorRandom (BASIC_13
    // to BASIC_16).
    LPCopperWireMode.BASIC_4 ->
        LPLightEffectMode(LPLightEffectType.Breathe, LPBleHelper.threeColors)
    LPCopperWireMode.BASIC_5 ->
        LPLightEffectMode(LPLightEffectType.Breathe, LPBleHelper.sevenColors)
    LPCopperWireMode.BASIC_6 ->
        LPLightEffectMode(LPLightEffectType.Breathe, intArrayOf(LPBleHelper.systemRed))
    LPCopperWireMode.BASIC_7 ->
        LPLightEffectMode(LPLightEffectType.Breathe, intArrayOf(LPBleHelper.systemGreen))
    LPCopperWireMode.BASIC_8 ->
        LPLightEffectMode(LPLightEffectType.Breathe, intArrayOf(LPBleHelper.systemBlue))
    LPCopperWireMode.BASIC_9 ->
        LPLightEffectMode(LPLightEffectType.Breathe, intArrayOf(LPBleHelper.systemYellow))
    LPCopperWireMode.BASIC_10 ->
        LPLightEffectMode(LPLightEffectType.Breathe, intArrayOf(LPBleHelper.systemPurple))
    LPCopperWireMode.BASIC_11 ->
        LPLightEffectMode(LPLightEffectType.Breathe, intArrayOf(LPBleHelper.systemCyan))
    LPCopperWireMode.BASIC_12 ->
        LPLightEffectMode(LPLightEffectType.Breathe, intArrayOf(0xFFFFFFFF.toInt()))

    // Across this function, sameColorRandom = true appears only with multi-color palettes, never
    // with a one-element array. The four palettes come in the order seven, red-green-white,
    // red-blue-white, six here and in the matching layers of FLASH_WHITE, CHASE and FLASH_OUT.
    LPCopperWireMode.BASIC_13 ->
        LPLightEffectMode(LPLightEffectType.Breathe, colors = LPBleHelper.sevenColors, sameColorRandom = true)
    LPCopperWireMode.BASIC_14 ->
        LPLightEffectMode(LPLightEffectType.Breathe, colors = LPBleHelper.rgwColors, sameColorRandom = true)
    LPCopperWireMode.BASIC_15 ->
        LPLightEffectMode(LPLightEffectType.Breathe, colors = LPBleHelper.rbwColors, sameColorRandom = true)
    LPCopperWireMode.BASIC_16 ->
        LPLightEffectMode(LPLightEffectType.Breathe, colors = LPBleHelper.sixColors, sameColorRandom = true)

    // Strobe reverses the Breathe layout. Its seven single colors come first (BASIC_17 to
    // BASIC_23), then four flagged palettes (BASIC_24 to BASIC_27), and its two plain palettes
    // come last.
    LPCopperWireMode.BASIC_17 -> LPLightEffectMode(LPLightEffectType.Strobe, intArrayOf(LPBleHelper.systemRed))
    LPCopperWireMode.BASIC_18 -> LPLightEffectMode(LPLightEffectType.Strobe, intArrayOf(LPBleHelper.systemGreen))
    LPCopperWireMode.BASIC_19 -> LPLightEffectMode(LPLightEffectType.Strobe, intArrayOf(LPBleHelper.systemBlue))
    LPCopperWireMode.BASIC_20 -> LPLightEffectMode(LPLightEffectType.Strobe, intArrayOf(LPBleHelper.systemYellow))
    LPCopperWireMode.BASIC_21 -> LPLightEffectMode(LPLightEffectType.Strobe, intArrayOf(LPBleHelper.systemPurple))
    LPCopperWireMode.BASIC_22 -> LPLightEffectMode(LPLightEffectType.Strobe, intArrayOf(LPBleHelper.systemCyan))
    LPCopperWireMode.BASIC_23 -> LPLightEffectMode(LPLightEffectType.Strobe, intArrayOf(0xFFFFFFFF.toInt()))

    LPCopperWireMode.BASIC_24 ->
        LPLightEffectMode(LPLightEffectType.Strobe, colors = LPBleHelper.sevenColors, sameColorRandom = true)
    LPCopperWireMode.BASIC_25 ->
        LPLightEffectMode(LPLightEffectType.Strobe, colors = LPBleHelper.rgwColors, sameColorRandom = true)
    LPCopperWireMode.BASIC_26 ->
        LPLightEffectMode(LPLightEffectType.Strobe, colors = LPBleHelper.rbwColors, sameColorRandom = true)
    LPCopperWireMode.BASIC_27 ->
        LPLightEffectMode(LPLightEffectType.Strobe, colors = LPBleHelper.sixColors, sameColorRandom = true)

    // These two mirror BASIC_4 and BASIC_5 with the Strobe type: threeColors and sevenColors are
    // passed positionally and no flag is set.
    LPCopperWireMode.BASIC_28 -> LPLightEffectMode(LPLightEffectType.Strobe, LPBleHelper.threeColors)
    LPCopperWireMode.BASIC_29 -> LPLightEffectMode(LPLightEffectType.Strobe, LPBleHelper.sevenColors)

    // FLASH_WHITE is built in layers of the same colors. There are seven single colors (1 to 7)
    // and four random palettes (8 to 11), then both layers repeat with followRandomChain = true
    // (12 to 18 and 19 to 22), then SameWhiteSparkle uses the same-prefixed palettes (23 to 26).
    // Renumbering one layer means updating the parallel position in every other layer.
    LPCopperWireMode.FLASH_WHITE_1 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemRed))
    LPCopperWireMode.FLASH_WHITE_2 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemGreen))
    LPCopperWireMode.FLASH_WHITE_3 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemBlue))
    LPCopperWireMode.FLASH_WHITE_4 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemYellow))
    LPCopperWireMode.FLASH_WHITE_5 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemPurple))
    LPCopperWireMode.FLASH_WHITE_6 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemCyan))
    // The seventh single color in this family is LPBleHelper.lightGray. The STATIC, BASIC, WAVE,
    // CHASE and FLASH_OUT groups put the 0xFFFFFFFF literal in that slot instead. FLASH_WHITE_18
    // makes the same lightGray choice.
    LPCopperWireMode.FLASH_WHITE_7 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.lightGray))

    // These palette branches keep the WhiteSparkle type and add sameColorRandom. This follows the
    // same pattern as BASIC_13 to BASIC_16 for Breathe.
    LPCopperWireMode.FLASH_WHITE_8 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, colors = LPBleHelper.sevenColors, sameColorRandom = true)
    LPCopperWireMode.FLASH_WHITE_9 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, colors = LPBleHelper.rgwColors, sameColorRandom = true)
    LPCopperWireMode.FLASH_WHITE_10 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, colors = LPBleHelper.rbwColors, sameColorRandom = true)
    LPCopperWireMode.FLASH_WHITE_11 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, colors = LPBleHelper.sixColors, sameColorRandom = true)

    // followRandomChain = true is the only difference between FLASH_WHITE_12 to 18 and
    // FLASH_WHITE_1 to 7. Colors and effect type are identical, so within these arguments the flag
    // alone separates each pair.
    LPCopperWireMode.FLASH_WHITE_12 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemRed), followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_13 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemGreen), followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_14 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemBlue), followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_15 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemYellow), followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_16 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemPurple), followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_17 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.systemCyan), followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_18 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, intArrayOf(LPBleHelper.lightGray), followRandomChain = true)

    // Both flags are set here, combining the palette layer of FLASH_WHITE_8 to 11 with the flag of
    // FLASH_WHITE_12 to 18. Passing the two booleans by name keeps them from being swapped by
    // position.
    LPCopperWireMode.FLASH_WHITE_19 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, colors = LPBleHelper.sevenColors, sameColorRandom = true, followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_20 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, colors = LPBleHelper.rgwColors, sameColorRandom = true, followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_21 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, colors = LPBleHelper.rbwColors, sameColorRandom = true, followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_22 ->
        LPLightEffectMode(LPLightEffectType.WhiteSparkle, colors = LPBleHelper.sixColors, sameColorRandom = true, followRandomChain = true)

    // SameWhiteSparkle is paired only with sameThreeColors and sameSevenColors. These branches set
    // no sameColorRandom flag, unlike the WhiteSparkle palette branches above.
    LPCopperWireMode.FLASH_WHITE_23 ->
        LPLightEffectMode(LPLightEffectType.SameWhiteSparkle, colors = LPBleHelper.sameThreeColors)
    LPCopperWireMode.FLASH_WHITE_24 ->
        LPLightEffectMode(LPLightEffectType.SameWhiteSparkle, colors = LPBleHelper.sameSevenColors)

    // These use the same type and palette as FLASH_WHITE_23 and FLASH_WHITE_24, differing only by
    // followRandomChain = true.
    LPCopperWireMode.FLASH_WHITE_25 ->
        LPLightEffectMode(LPLightEffectType.SameWhiteSparkle, colors = LPBleHelper.sameThreeColors, followRandomChain = true)
    LPCopperWireMode.FLASH_WHITE_26 ->
        LPLightEffectMode(LPLightEffectType.SameWhiteSparkle, colors = LPBleHelper.sameSevenColors, followRandomChain = true)

    // WAVE has no followRandomChain layer. It has seven single colors, then four palettes with
    // sameColorRandom, then two plain same-prefixed palettes. Those last two keep the Wave type
    // rather than switching to a Same-prefixed type, as FLASH_WHITE, CHASE and FLASH_OUT do.
    LPCopperWireMode.WAVE_1 -> LPLightEffectMode(LPLightEffectType.Wave, intArrayOf(LPBleHelper.systemRed))
    LPCopperWireMode.WAVE_2 -> LPLightEffectMode(LPLightEffectType.Wave, intArrayOf(LPBleHelper.systemGreen))
    LPCopperWireMode.WAVE_3 -> LPLightEffectMode(LPLightEffectType.Wave, intArrayOf(LPBleHelper.systemBlue))
    LPCopperWireMode.WAVE_4 -> LPLightEffectMode(LPLightEffectType.Wave, intArrayOf(LPBleHelper.systemYellow))
    LPCopperWireMode.WAVE_5 -> LPLightEffectMode(LPLightEffectType.Wave, intArrayOf(LPBleHelper.systemPurple))
    LPCopperWireMode.WAVE_6 -> LPLightEffectMode(LPLightEffectType.Wave, intArrayOf(LPBleHelper.systemCyan))
    LPCopperWireMode.WAVE_7 -> LPLightEffectMode(LPLightEffectType.Wave, intArrayOf(0xFFFFFFFF.toInt()))

    LPCopperWireMode.WAVE_8 ->
        LPLightEffectMode(LPLightEffectType.Wave, colors = LPBleHelper.sevenColors, sameColorRandom = true)
    LPCopperWireMode.WAVE_9 ->
        LPLightEffectMode(LPLightEffectType.Wave, colors = LPBleHelper.rgwColors, sameColorRandom = true)
    LPCopperWireMode.WAVE_10 ->
        LPLightEffectMode(LPLightEffectType.Wave, colors = LPBleHelper.rbwColors, sameColorRandom = true)
    // WAVE_11 takes sameSevenColors with sameColorRandom in the slot where the other families use
    // sixColors. WAVE_13 takes the same palette without the flag.
    LPCopperWireMode.WAVE_11 ->
        LPLightEffectMode(LPLightEffectType.Wave, colors = LPBleHelper.sameSevenColors, sameColorRandom = true)
    LPCopperWireMode.WAVE_12 ->
        LPLightEffectMode(LPLightEffectType.Wave, colors = LPBleHelper.sameThreeColors)
    LPCopperWireMode.WAVE_13 ->
        LPLightEffectMode(LPLightEffectType.Wave, colors = LPBleHelper.sameSevenColors)

    // All CHASE modes map to StarrySky or SameStarrySky and follow the FLASH_WHITE layering. The
    // order is single colors, flagged palettes, single colors with an extra argument, palettes
    // with both flags, then same-prefixed palettes with followRandomChain false and then true.
    LPCopperWireMode.CHASE_1 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemRed))
    LPCopperWireMode.CHASE_2 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemGreen))
    LPCopperWireMode.CHASE_3 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemBlue))
    LPCopperWireMode.CHASE_4 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemYellow))
    LPCopperWireMode.CHASE_5 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemPurple))
    LPCopperWireMode.CHASE_6 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemCyan))
    LPCopperWireMode.CHASE_7 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(0xFFFFFFFF.toInt()))

    LPCopperWireMode.CHASE_8 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, colors = LPBleHelper.sevenColors, sameColorRandom = true)
    LPCopperWireMode.CHASE_9 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, colors = LPBleHelper.rgwColors, sameColorRandom = true)
    LPCopperWireMode.CHASE_10 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, colors = LPBleHelper.rbwColors, sameColorRandom = true)
    LPCopperWireMode.CHASE_11 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, colors = LPBleHelper.sixColors, sameColorRandom = true)

    // The trailing true is passed by position, not by name, so the flag it sets follows the
    // parameter order declared by LPLightEffectMode. Reordering that constructor's parameters
    // would change the meaning of these seven branches, CHASE_12 to CHASE_18, without a compile
    // error.
    LPCopperWireMode.CHASE_12 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemRed), true)
    LPCopperWireMode.CHASE_13 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemGreen), true)
    LPCopperWireMode.CHASE_14 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemBlue), true)
    LPCopperWireMode.CHASE_15 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemYellow), true)
    LPCopperWireMode.CHASE_16 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemPurple), true)
    LPCopperWireMode.CHASE_17 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(LPBleHelper.systemCyan), true)
    LPCopperWireMode.CHASE_18 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, intArrayOf(0xFFFFFFFF.toInt()), true)

    // These four set both flags by name, so they do not depend on parameter order the way CHASE_12
    // to CHASE_18 do.
    LPCopperWireMode.CHASE_19 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, colors = LPBleHelper.sevenColors, sameColorRandom = true, followRandomChain = true)
    LPCopperWireMode.CHASE_20 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, colors = LPBleHelper.rgwColors, sameColorRandom = true, followRandomChain = true)
    LPCopperWireMode.CHASE_21 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, colors = LPBleHelper.rbwColors, sameColorRandom = true, followRandomChain = true)
    LPCopperWireMode.CHASE_22 ->
        LPLightEffectMode(LPLightEffectType.StarrySky, colors = LPBleHelper.sixColors, sameColorRandom = true, followRandomChain = true)

    // followRandomChain = false is written out here, while FLASH_WHITE_23 and 24 and FLASH_OUT_12
    // and 13 leave the flag out. The palettes come seven first, then three, the reverse of the
    // FLASH_WHITE_23 and 24 order.
    LPCopperWireMode.CHASE_23 ->
        LPLightEffectMode(LPLightEffectType.SameStarrySky, colors = LPBleHelper.sameSevenColors, followRandomChain = false)
    LPCopperWireMode.CHASE_24 ->
        LPLightEffectMode(LPLightEffectType.SameStarrySky, colors = LPBleHelper.sameThreeColors, followRandomChain = false)

    LPCopperWireMode.CHASE_25 ->
        LPLightEffectMode(LPLightEffectType.SameStarrySky, colors = LPBleHelper.sameSevenColors, followRandomChain = true)
    LPCopperWireMode.CHASE_26 ->
        LPLightEffectMode(LPLightEffectType.SameStarrySky, colors = LPBleHelper.sameThreeColors, followRandomChain = true)

    // FLASH_OUT has no followRandomChain layer. It has seven Flashing single colors, then four
    // Flashing palettes with sameColorRandom, then two SameFlashing palettes.
    LPCopperWireMode.FLASH_OUT_1 ->
        LPLightEffectMode(LPLightEffectType.Flashing, intArrayOf(LPBleHelper.systemRed))
    LPCopperWireMode.FLASH_OUT_2 ->
        LPLightEffectMode(LPLightEffectType.Flashing, intArrayOf(LPBleHelper.systemGreen))
    LPCopperWireMode.FLASH_OUT_3 ->
        LPLightEffectMode(LPLightEffectType.Flashing, intArrayOf(LPBleHelper.systemBlue))
    LPCopperWireMode.FLASH_OUT_4 ->
        LPLightEffectMode(LPLightEffectType.Flashing, intArrayOf(LPBleHelper.systemYellow))
    LPCopperWireMode.FLASH_OUT_5 ->
        LPLightEffectMode(LPLightEffectType.Flashing, intArrayOf(LPBleHelper.systemPurple))
    LPCopperWireMode.FLASH_OUT_6 ->
        LPLightEffectMode(LPLightEffectType.Flashing, intArrayOf(LPBleHelper.systemCyan))
    LPCopperWireMode.FLASH_OUT_7 ->
        LPLightEffectMode(LPLightEffectType.Flashing, intArrayOf(0xFFFFFFFF.toInt()))

    LPCopperWireMode.FLASH_OUT_8 ->
        LPLightEffectMode(LPLightEffectType.Flashing, colors = LPBleHelper.sevenColors, sameColorRandom = true)
    LPCopperWireMode.FLASH_OUT_9 ->
        LPLightEffectMode(LPLightEffectType.Flashing, colors = LPBleHelper.rgwColors, sameColorRandom = true)
    LPCopperWireMode.FLASH_OUT_10 ->
        LPLightEffectMode(LPLightEffectType.Flashing, colors = LPBleHelper.rbwColors, sameColorRandom = true)
    LPCopperWireMode.FLASH_OUT_11 ->
        LPLightEffectMode(LPLightEffectType.Flashing, colors = LPBleHelper.sixColors, sameColorRandom = true)

    // SameFlashing takes the same-prefixed palettes in three-then-seven order and sets no flags,
    // so these last two branches differ only by palette.
    LPCopperWireMode.FLASH_OUT_12 ->
        LPLightEffectMode(LPLightEffectType.SameFlashing, colors = LPBleHelper.sameThreeColors)
    LPCopperWireMode.FLASH_OUT_13 ->
        LPLightEffectMode(LPLightEffectType.SameFlashing, colors = LPBleHelper.sameSevenColors)
}
