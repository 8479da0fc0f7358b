/*
 * Pairs an LPCopperWireMode with an LPLightEffectMode as an observable choice; both modes are
 * fixed, while isSelect can change.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable
import com.calderio.lotusecho.view.copperWire.LPCopperWireMode
import com.calderio.lotusecho.view.copperWire.LPLightEffectMode

data class CopperWireModel(val copperWireMode: LPCopperWireMode, val effectMode: LPLightEffectMode, var isSelect: Boolean = false) : BaseObservable() {
}
