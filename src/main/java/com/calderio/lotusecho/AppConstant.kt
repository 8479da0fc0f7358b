/*
 * Gathers the app's shared constants and the enum tables that turn protocol integers into named
 * values and back: preference keys, folder names, connection limits, a characteristic UUID string,
 * and codes for device types, scenes, modes and commands. Most enums pair each constant with an
 * Int code, and their companion fromValue functions map a received integer back to a constant,
 * returning a fixed default instead of throwing when the code is unknown.
 * LPPhoneDensityMode.fromValue reads the live display density through MyApp.getInstance(), and
 * ELKSceneDIYMode.fromValueDescription resolves text through string(). The object holds no mutable
 * state.
 */
package com.calderio.lotusecho

import com.calderio.lotusecho.util.string
import java.util.EnumSet

object AppConstant {

    const val FIRST_ENTER: String = "shared_first_enter"

    const val FIRST_SHOW_START_UP = "show_start_up"

    const val IMAGE_SAVE_BG_FOLDER: String = "smartled_bg_img"

    const val MAX_CONNECT_COUNT: Int = 6

    const val CONNECT_TIME_OUT: Int = 5000

    const val PRIVACY_POLICY_URL = "http://www.ledvendor.example/download_Echo/PrivacyPolicy/"

    const val NAME_FILTER_BULB_ = "EL#"

    const val IMAGE_SAVE_FOLDER = "smartled_img"

    const val BLUETOOTH_NAME_SERVER_WORK_THREAD = "ble_server_work_thread"

    /**
     * Kept as a String so it can be a compile-time const; Android's BLE APIs take a
     * java.util.UUID, so it has to go through UUID.fromString before use.
     */
    const val BLUETOOTH_CHARACTERISTIC = "0000fff3-0000-1000-8000-00805f9b34fb"

    const val MUSIC_ASSERT_FOLD_NAME = "musics"

    const val MAX_SCENE_DIY_COUNT = 50

    const val MAX_NAME_LEN = 45

    const val SY_RHYTHM = "sy_rhythm"

    /**
     * A SimpleDateFormat-style pattern; because its fields are separated by hyphens and colons,
     * SimpleDateFormat parsing accepts single-digit month and day values even though the pattern
     * writes two letters.
     */
    const val ID_GENERATE_TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss"
    const val ID_GENERATE_TIMESTAMP_DATE = "2001-1-1 00:00:00"

    /**
     * Hertz, as the name says: 16000 samples per second.
     */
    const val SAMPLE_RATE_16K_HZ = 16000

    const val SHARED_PREFERENCES_KEY = "SmartLed_pro"

    /**
     * The code is private and read through value(); valueOf(Int) in the companion overloads the
     * generated valueOf(String), which still exists and throws on an unknown name, whereas this
     * one never throws.
     */
    enum class PlayModeEnum(private val value: Int) {
        LOOP(0),
        SHUFFLE(1),
        SINGLE(2);

        fun value(): Int {
            return value
        }

        companion object {
            /**
             * Any code other than 0, 1 or 2 falls back to LOOP, so valueOf(7) and valueOf(0) give
             * the same result.
             */
            fun valueOf(value: Int): PlayModeEnum {
                return when (value) {
                    0 -> LOOP
                    1 -> SHUFFLE
                    2 -> SINGLE
                    else -> LOOP
                }
            }
        }
    }


    /**
     * Carries no code of its own, so anything stored or sent for it can only use its name or
     * ordinal, and reordering DC and AC would change the ordinals.
     */
    enum class LPVoltageType() {
        DC, AC
    }

    enum class LPPhoneDensityMode(val mode: Int) {
        XHDPI(320),
        XXHDPI(480);

        companion object {
            // Picks the density mode from the current display density
            fun fromValue(): LPPhoneDensityMode {
                // The boundary 320 belongs to XHDPI: 240 or 320 dpi give XHDPI, while 400 or 480
                // dpi give XXHDPI.
                val density = MyApp.getInstance().resources.displayMetrics.densityDpi
                return when (density) {
                    in Int.MIN_VALUE..320 -> XHDPI
                    in 321..Int.MAX_VALUE -> XXHDPI
                    else -> XXHDPI // 如果 density 不在以上范围，返回默认的 XXHDPI
                }
            }
        }
    }

    enum class LPDeviceState(val state: Int) {
        NA(0),
        AK(1),
        CO(2)
    }


    /**
     * Codes are not contiguous: the suffixed variants sit at 21/22 and 31/32 beside their base
     * types 2 and 3, and the broadcast types jump to 179–181.
     */
    enum class BleDeviceType(val value: Int) {
        WAY1(0),
        WAY2(1),
        COLORFUL(2),
        COLORFUL_W(21),
        COLORFUL_WCT(22),
        SYMPHONY(3),
        SYMPHONY_W(31),
        SYMPHONY_WCT(32),
        COPPER_WIRE(40),
        BROADCAST_WAY3(179),
        BROADCAST_WAY4(180),
        BROADCAST_WAY5(181),
        UNKNOWN(99);

        companion object {
            /**
             * Each listed code maps one-to-one; everything else, including UNKNOWN's own 99, lands
             * in the else branch, so fromValue(31) gives SYMPHONY_W and fromValue(4) gives
             * UNKNOWN.
             */
            fun fromValue(value: Int): BleDeviceType {
                return when (value) {
                    0 -> WAY1
                    1 -> WAY2
                    2 -> COLORFUL
                    3 -> SYMPHONY
                    31 -> SYMPHONY_W
                    32 -> SYMPHONY_WCT
                    21 -> COLORFUL_W
                    22 -> COLORFUL_WCT
                    40 -> COPPER_WIRE
                    179 -> BROADCAST_WAY3
                    180 -> BROADCAST_WAY4
                    181 -> BROADCAST_WAY5
                    else -> UNKNOWN
                }
            }

            /**
             * The string match is exact and case-sensitive, so "b3" or "B3 " returns UNKNOWN.
             */
            fun fromBroadcastValue(value: String): BleDeviceType {
                return when (value) {
                    "B3" -> BROADCAST_WAY3
                    "B4" -> BROADCAST_WAY4
                    "B5" -> BROADCAST_WAY5
                    else -> UNKNOWN
                }
            }
        }

        /**
         * Each of these getters builds a fresh EnumSet on every access and tests membership of
         * this constant.
         */
        val isBroadcast: Boolean
            get() = EnumSet.of(
                BROADCAST_WAY3,
                BROADCAST_WAY4,
                BROADCAST_WAY5
            ).contains(this)

        /**
         * True for the base SYMPHONY type and both suffixed variants; the COLORFUL family is never
         * included.
         */
        val isSymphony: Boolean
            get() = EnumSet.of(
                SYMPHONY,
                SYMPHONY_W,
                SYMPHONY_WCT
            ).contains(this)

        /**
         * The W and WCT sets don't overlap, so no type answers true to both, and any type without
         * either suffix, such as COLORFUL or WAY1, answers false to both.
         */
        val isContainW: Boolean
            get() = EnumSet.of(
                SYMPHONY_W,
                COLORFUL_W
            ).contains(this)

        val isContainWCT: Boolean
            get() = EnumSet.of(
                SYMPHONY_WCT,
                COLORFUL_WCT
            ).contains(this)

        val isWay1: Boolean
            get() = EnumSet.of(
                WAY1
            ).contains(this)

        val isWay2: Boolean
            get() = EnumSet.of(
                WAY2
            ).contains(this)
    }

    /**
     * Codes run 1 to 28, each one more than the ordinal; declaration order must keep matching that
     * if ordinals are ever relied on.
     */
    enum class ELKSymphonyScene(val value: Int) {
        SUNRISE(1),
        SUNSET(2),
        BIRTHHAY(3),
        CANDLELIGHT(4),
        FIREWORKS(5),
        PATY(6),
        DATING(7),
        STARRY_SKY(8),
        ROMANTIC(9),
        DISCO(10),
        RAINBOW(11),
        MOVIE(12),
        CHRISMAS(13),
        FLOWING(14),
        SLEEPING(15),
        OCEAN(16),
        FOREST(17),
        READING(18),
        WORKING(19),
        DAZZLE(20),
        GENTLE(21),
        WEDDING(22),

        SNOW(23),
        FIRE(24),
        LIGHTNING(25),
        VALENTINEDAY(26),
        HALLOWMAS(27),
        WARNNING(28);

        companion object {
            /**
             * A code of 0 or above 28 falls back to SUNRISE, so an invalid code can't be told
             * apart from a real SUNRISE once decoded.
             */
            fun fromValue(value: Int): ELKSymphonyScene {
                return when (value) {
                    1 -> SUNRISE
                    2 -> SUNSET
                    3 -> BIRTHHAY
                    4 -> CANDLELIGHT
                    5 -> FIREWORKS
                    6 -> PATY
                    7 -> DATING
                    8 -> STARRY_SKY
                    9 -> ROMANTIC
                    10 -> DISCO
                    11 -> RAINBOW
                    12 -> MOVIE
                    13 -> CHRISMAS
                    14 -> FLOWING
                    15 -> SLEEPING
                    16 -> OCEAN
                    17 -> FOREST
                    18 -> READING
                    19 -> WORKING
                    20 -> DAZZLE
                    21 -> GENTLE
                    22 -> WEDDING
                    23 -> SNOW
                    24 -> FIRE
                    25 -> LIGHTNING
                    26 -> VALENTINEDAY
                    27 -> HALLOWMAS
                    28 -> WARNNING
                    else -> SUNRISE
                }
            }
        }
    }



    /**
     * Two groups of four: the ONE group uses 128–131 and the TWO group 132–135, so each TWO code
     * is its ONE counterpart plus 4, for example ENERGY_ONE 128 and ENERGY_TWO 132.
     */
    enum class ELKSymphonyMicRhythmMode(val value: Int) {

        ENERGY_ONE(128),
        RHYTHM_ONE(129),
        SPECTRUM_ONE(130),
        SCROLL_ONE(131),

        ENERGY_TWO(132),
        RHYTHM_TWO(133),
        SPECTRUM_TWO(134),
        SCROLL_TWO(135);

        companion object {
            fun fromValue(value: Int): ELKSymphonyMicRhythmMode {
                return when (value) {
                    128 -> ENERGY_ONE
                    129 -> RHYTHM_ONE
                    130 -> SPECTRUM_ONE
                    131 -> SCROLL_ONE

                    132 -> ENERGY_TWO
                    133 -> RHYTHM_TWO
                    134 -> SPECTRUM_TWO
                    135 -> SCROLL_TWO

                    else -> ENERGY_ONE
                }
            }
        }
    }

    /**
     * Uses the same 128–131 codes as ELKSymphonyMicRhythmMode, so a raw 129 means
     * MONOCHROME_GRADIENT here but RHYTHM_ONE there; which enum decodes it decides the meaning.
     */
    enum class ELKMicRhythmMode(val value: Int) {
        SEVEN_COLOR_GRADIENT(128),
        MONOCHROME_GRADIENT(129),
        SEVEN_COLOR_STROBE(130),
        SEVEN_COLOR_FLASH(131);

        companion object {
            /**
             * Anything outside 128–131 falls back to SEVEN_COLOR_GRADIENT.
             */
            fun fromValue(value: Int): ELKMicRhythmMode {
                return when (value) {
                    128 -> SEVEN_COLOR_GRADIENT
                    129 -> MONOCHROME_GRADIENT
                    130 -> SEVEN_COLOR_STROBE
                    131 -> SEVEN_COLOR_FLASH
                    else -> SEVEN_COLOR_GRADIENT
                }
            }
        }
    }

    /**
     * value is a 0–5 index used for lookup and cmd is a separate code; fromValue searches by value
     * only, so fromValue(3).cmd is 0x8B, and there is no lookup from cmd back to a constant.
     */
    enum class ELKCEMode(val value: Int, val cmd: Int) {
        COOL_STROBE(0, 0x96),
        WARM_STROBE(1, 0x97),
        HOT_AND_COLD_JUMPS(2, 0x87),
        COOL_GRADIENT(3, 0x8B),
        WARM_GRADIENT(4, 0x8C),
        COOL_AND_WARM_GRADIENT(5, 0x89);

        companion object {
            fun fromValue(value: Int): ELKCEMode {
                return when (value) {
                    0 -> COOL_STROBE
                    1 -> WARM_STROBE
                    2 -> HOT_AND_COLD_JUMPS
                    3 -> COOL_GRADIENT
                    4 -> WARM_GRADIENT
                    5 -> COOL_AND_WARM_GRADIENT
                    else -> COOL_STROBE
                }
            }
        }
    }

    /**
     * A private property generates no JVM getter, so the explicit getValue() does not clash with
     * it; there is no reverse lookup from a code.
     */
    enum class ELKWay1Mode(private val value: Int) {
        JUMP(0x80),
        STROBE(0x84),
        BREATHE(0x85),
        WARNING(0x88);

        fun getValue(): Int {
            return value
        }
    }

    /**
     * Shares 0x80 and 0x88 with ELKWay1Mode, so a raw code alone does not say which of the two
     * enums it belongs to.
     */
    enum class ELKWay2Mode(private val value: Int) {
        WHITE_YELLOW_JUMP(0x80),
        WHITE_YELLOW_STROBE(0x81),
        WHITE_YELLOW_BREATHE(0x83),
        WHITE_YELLOW_WARNING(0x88);

        fun getValue(): Int {
            return value
        }
    }

    enum class Way1UI(val value: Int) {
        WHITE_UI(0),
        YELLOW_UI(1);

        companion object {
            /**
             * Only 0 and 1 are known; any other value gives WHITE_UI.
             */
            fun fromValue(way: Int): Way1UI {
                return when (way) {
                    0 -> WHITE_UI
                    1 -> YELLOW_UI
                    else -> WHITE_UI
                }
            }
        }
    }

    enum class ELKSceneDIYGradient(val value: Int) {
        NONE(0),
        DARK_LIGHT_DARK(1),
        DARK_LIGHT(2);

        companion object {
            /**
             * Unknown codes fall back to NONE, the same result as a real 0.
             */
            fun fromValue(value: Int): ELKSceneDIYGradient {
                return when (value) {
                    0 -> NONE
                    1 -> DARK_LIGHT_DARK
                    2 -> DARK_LIGHT
                    else -> NONE
                }
            }
        }
    }

    /**
     * Codes are not declared in ascending order (BIND 0x13 comes after INFO 0x84), and no
     * companion lookup exists, so decoding a received code means searching entries by getValue().
     */
    enum class ElkCMD(private val value: Int) {
        BRIGHTNESS(0x01),
        SPEED(0x02),
        MODE(0x03),
        ON_OFF(0x04),
        COLOR(0x05),
        MIC(0x06),
        MIC_ON_OFF(0x07),
        PHONE_MAI_RHYTHM(0x08),
        CUSTOM(0x0A),
        TIMER(0x0D),

        SPILED_PARAM(0x21),
        STOP_PLAY(0x80),
        SEQ(0x81),
        TIMER_SWITCH(0x82),
        DATA_TIME(0x83),


        INFO(0x84),

        BIND(0x13),
        SET_GROUP(0x14),

        SET_APP_TYPE(0xEA),

        SET_SCENE(0x31),

        SET_COPPER_WIRE_MODE(0x23),
        START_SET_SCENE_DIY(0x32),
        SET_SCENE_DIY_COLOR(0x33),
        END_SET_SCENE_DIY(0x34),
        GET_SCENE_DIY(0x36);

        fun getValue(): Int {
            return value
        }
    }

    enum class ELKSceneDIYMode(val value: Int) {
        STATIC_MODE(0),// =0
        BREATHE(1),// =1
        STROBE(2),// =2
        POSITIVE_FLOW(3),// =3
        REVERSE_FLOW(4),// =4
        CLOSING_FLOW(5),// =5
        OPENING_FLOW(6);// =6

        companion object {
            /**
             * Unknown codes fall back to STATIC_MODE, the same constant as a real 0.
             */
            fun fromValue(value: Int): ELKSceneDIYMode {
                return when (value) {
                    0 -> STATIC_MODE
                    1 -> BREATHE
                    2 -> STROBE
                    3 -> POSITIVE_FLOW
                    4 -> REVERSE_FLOW
                    5 -> CLOSING_FLOW
                    6 -> OPENING_FLOW
                    else -> STATIC_MODE
                }
            }

            /**
             * The when covers every constant without an else, so adding a new mode will not
             * compile until a branch is added here; the nullable return type follows whatever
             * string() returns.
             */
            fun fromValueDescription(mode: ELKSceneDIYMode): String? {
                return when (mode) {
                    STATIC_MODE -> string(R.string.string_diy_static)
                    BREATHE -> string(R.string.string_diy_breathe)
                    STROBE -> string(R.string.string_diy_strobe)
                    POSITIVE_FLOW -> string(R.string.string_diy_positive_flow)
                    REVERSE_FLOW -> string(R.string.string_diy_reverse_flow)
                    CLOSING_FLOW -> string(R.string.string_diy_closing_flow)
                    OPENING_FLOW -> string(R.string.string_diy_opening_flow)
                }
            }
        }
    }

    /**
     * Codes run from 0x80 to 0xA2 and then 0xAD–0xAF, but RANDOM_RHYTHM (0xAF) is declared before
     * 0xA0, so the ordinal does not equal code minus 0x80.
     */
    enum class ELKRGBMode(val mode: Int) {
        STATIC_RED(0x80),
        STATIC_BLUE(0x81),
        STATIC_GREEN(0x82),
        STATIC_CYAN(0x83),
        STATIC_YELLOW(0x84),
        STATIC_PURPLE(0x85),
        STATIC_WHITE(0x86),
        THREE_COLOR_JUMP(0x87),
        SEVEN_COLOR_JUMP(0x88),
        THREE_COLOR_GRADIENT(0x89),

        SEVEN_COLOR_GRADIENT(0x8A),
        RED_GRADIENT(0x8B),
        GREEN_GRADIENT(0x8C),
        BLUE_GRADIENT(0x8D),
        YELLOW_GRADIENT(0x8E),
        CYAN_GRADIENT(0x8F),
        PURPLE_GRADIENT(0x90),
        WHITE_GRADIENT(0x91),
        RED_GREEN_GRADIENT(0x92),
        RED_BLUE_GRADIENT(0x93),

        GREEN_BLUE_GRADIENT(0x94),
        SEVEN_COLOR_STROBE(0x95),
        RED_STROBE(0x96),
        GREEN_STROBE(0x97),
        BLUE_STROBE(0x98),
        YELLOW_STROBE(0x99),
        CYAN_STROBE(0x9A),
        PURP_STROBE(0x9B),
        WHITE_STROBE(0x9C),
        SUNRISE_EFFECT(0x9D),

        SUNSET_EFFECT(0x9E),
        CURRENT_COLOR_STROBE(0x9F),
        RANDOM_RHYTHM(0xAF),

        TRUE_THREE_COLOR_GRADIENT(0xA0),
        THREE_COLOR_STROBE(0xA1),
        SEVEN_COLORED_BREATH(0xA2),

        CURRENT_COLOR_GRADIENT(0xAD),
        CURRENT_COLOR_STROBE2(0xAE);

        companion object {
            /**
             * Codes in the 0xA3–0xAC gap or outside the table fall back to STATIC_RED, so
             * fromValue(0xA5) and fromValue(0x80) return the same constant.
             */
            fun fromValue(value: Int): ELKRGBMode {
                return when (value) {
                    0x80 -> STATIC_RED
                    0x81 -> STATIC_BLUE
                    0x82 -> STATIC_GREEN
                    0x83 -> STATIC_CYAN
                    0x84 -> STATIC_YELLOW
                    0x85 -> STATIC_PURPLE
                    0x86 -> STATIC_WHITE
                    0x87 -> THREE_COLOR_JUMP
                    0x88 -> SEVEN_COLOR_JUMP
                    0x89 -> THREE_COLOR_GRADIENT
                    0x8A -> SEVEN_COLOR_GRADIENT
                    0x8B -> RED_GRADIENT
                    0x8C -> GREEN_GRADIENT
                    0x8D -> BLUE_GRADIENT
                    0x8E -> YELLOW_GRADIENT
                    0x8F -> CYAN_GRADIENT
                    0x90 -> PURPLE_GRADIENT
                    0x91 -> WHITE_GRADIENT
                    0x92 -> RED_GREEN_GRADIENT
                    0x93 -> RED_BLUE_GRADIENT
                    0x94 -> GREEN_BLUE_GRADIENT
                    0x95 -> SEVEN_COLOR_STROBE
                    0x96 -> RED_STROBE
                    0x97 -> GREEN_STROBE
                    0x98 -> BLUE_STROBE
                    0x99 -> YELLOW_STROBE
                    0x9A -> CYAN_STROBE
                    0x9B -> PURP_STROBE
                    0x9C -> WHITE_STROBE
                    0x9D -> SUNRISE_EFFECT
                    0x9E -> SUNSET_EFFECT
                    0x9F -> CURRENT_COLOR_STROBE
                    0xA0 -> TRUE_THREE_COLOR_GRADIENT
                    0xA1 -> THREE_COLOR_STROBE
                    0xA2 -> SEVEN_COLORED_BREATH
                    0xAD -> CURRENT_COLOR_GRADIENT
                    0xAE -> CURRENT_COLOR_STROBE2
                    0xAF -> RANDOM_RHYTHM
                    else -> STATIC_RED
                }
            }
        }
    }

    //协议e2对应E1要更改的值
    enum class ProtocolVersion(val value: Int) {
        /**
         * E1's value is larger than E2's even though E1 is declared first, so comparisons have to
         * use value rather than ordinal.
         */
        E1(0x8E),
        E2(0x7E)
    }

    /**
     * Codes start at 1, so each type is one more than its ordinal; no lookup from a code back to a
     * constant is defined here.
     */
    enum class ConnectType(val type: Int) {
        // 自动连接
        AUTO_CONNECT_TYPE(1),

        // 回忆连接
        MEMORY_CONNECT_TYPE(2),

        // 手动连接
        MANUAL_CONNECT_TYPE(3)

    }
}
