/*
 * Holds one list entry for a device or group, observable by data binding and passable through an
 * Android Parcel. writeToParcel writes the nine constructor values in a fixed order and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.calderio.lotusecho.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.calderio.lotusecho.AppConstant.LPDeviceState

data class CommonItemKModel(var id: Long,
                            var uuid: String,
                            var imgPath: String = "",
                            var isLast: Boolean = false,
                            var state: LPDeviceState,
                            var isGroup: Boolean,
                            var name: String,
                            var isOn: Boolean=true,
                            var address: String? = "") : BaseObservable(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonItemKModel> = object : Parcelable.Creator<CommonItemKModel> {
            // Booleans come back from ints, where any nonzero value means true; the !! reads throw
            // if that string was written as null.
            override fun createFromParcel(parcel: Parcel) = CommonItemKModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                LPDeviceState.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<CommonItemKModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.uuid)
        parcel.writeString(this.imgPath)
        parcel.writeInt(if (this.isLast) 1 else 0)
        parcel.writeString(this.state.name)
        parcel.writeInt(if (this.isGroup) 1 else 0)
        parcel.writeString(this.name)
        parcel.writeInt(if (this.isOn) 1 else 0)
        parcel.writeString(this.address)
    }
}
