/*
 * Describes one playable track from app assets or local storage, with its metadata and edit flag,
 * for a draggable list.
 */
package com.calderio.lotusecho.model

import com.drake.brv.item.ItemDrag

data class MusicModel(
    val title: String? = "",
    val artist: String? = "",
    val album: String? = "",
    val duration: Long,
    val path: String,
    val fileName: String? = "",
    val fileSize: Long? = 0,
    val type: Type,
    var isEdit: Boolean = false,
    override var itemOrientationDrag: Int = 0
) : ItemDrag {
    /**
     * Kept out of the constructor, so equals and hashCode ignore uuid, and copies start with an
     * empty one.
     */
    var uuid: String = ""

    enum class Type {
        ASSET,
        LOCAL
    }
}
