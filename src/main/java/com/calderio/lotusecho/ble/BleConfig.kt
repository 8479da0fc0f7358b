/*
 * Holds the two `IAchieve` strategies used for connect and BR. `Builder` takes both from a
 * listener and copies them into a new config.
 */
package com.calderio.lotusecho.ble

import com.calderio.lotusecho.ble.achieve.E1Achieve
import com.calderio.lotusecho.ble.achieve.E2Achieve
import com.calderio.lotusecho.ble.achieve.IAchieve

class BleConfig {

    var achieveBR: IAchieve = E2Achieve()
        private set

    var achieveConnect: IAchieve = E1Achieve()
        private set

    class Builder {

        private var onAchieveListener: OnAchieveListener? =
            null

        private lateinit var achieveBR: IAchieve

        private lateinit var achieveConnect: IAchieve


        interface OnAchieveListener {

            fun achieveBR(): IAchieve

            fun achieveConnect(): IAchieve
        }

        /**
         * Both listener methods are called once, right here. Anything the listener would return
         * later is not picked up.
         */
        fun setOnAchieveListener(onAchieveListener: OnAchieveListener): Builder {
            this.onAchieveListener = onAchieveListener
            this.achieveBR = onAchieveListener.achieveBR()
            this.achieveConnect = onAchieveListener.achieveConnect()
            return this
        }

        /**
         * `setOnAchieveListener` must be called first; otherwise reading the `lateinit` fields in
         * `apply` throws.
         */
        fun build(): BleConfig {
            return apply(BleConfig())
        }

        private fun apply(t: BleConfig): BleConfig {
            t.achieveBR = this.achieveBR
            t.achieveConnect = this.achieveConnect
            return t
        }
    }
}
