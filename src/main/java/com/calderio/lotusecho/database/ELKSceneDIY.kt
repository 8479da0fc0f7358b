/*
 * Stores one custom scene with its gradient, mode, speed and color nodes, optionally linked to a
 * device and a device group.
 */
package com.calderio.lotusecho.database

import org.litepal.crud.LitePalSupport

class ELKSceneDIY(
    var id: Long = 0,
    var gradient: Int = 0,
    var uuid: String = "",
    var mode: Int = 0,
    var name: String = "",
    var speed: Int = 0,
    var device: ELKDevice? = null,
    var deviceGroup: ELKDeviceGroup? = null,
    var nodeArray: MutableList<ELKSceneNode> = mutableListOf<ELKSceneNode>(),
) : LitePalSupport()
