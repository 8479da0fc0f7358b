/*
 * Pairs an ELKSceneDIY with a select flag, observable by data binding.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable
import com.calderio.lotusecho.database.ELKSceneDIY

data class CommonSceneDIYModel(var select: Boolean, var sceneDIY: ELKSceneDIY) : BaseObservable() {
}
