/*
 * Observable entry for a share target: name, hint, image resource and type.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

data class OtherAppShareModel(
    var name: String,
    var hint: String,
    var resImgId: Int,
    var type: Int
):BaseObservable()
