/*
 * Observable model with no properties, so only its type sets it apart.
 */
package com.calderio.lotusecho.model

import androidx.databinding.BaseObservable

class CommonSceneDIYAddModel : BaseObservable() {

}
