/*
 * Observable holder of a selected flag, a name and an Int command.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

data class CommonInternalSceneModel(
    var select: Boolean,
    var warmName: String,
    var cmd: Int
) : BaseObservable()
