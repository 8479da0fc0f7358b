/*
 * Observable scene entry holding a select flag, a name, an image number and isWay.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

data class CommonSceneModel(var select: Boolean, var warmName: String,  var img: Int, var isWay: Boolean = false) : BaseObservable() {

}
