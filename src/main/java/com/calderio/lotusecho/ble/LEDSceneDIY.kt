/*
 * Holds a user-built LED scene (mode, gradient, speed, uuid, name and an ordered list of colour
 * nodes) and turns a stored ELKSceneDIY into that form. The primary constructor leaves the
 * defaults: static mode, no gradient, speed 100.
 */
package com.calderio.lotusecho.ble

import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.database.ELKSceneDIY
import com.calderio.lotusecho.database.ELKSceneNode

class LEDSceneDIY(uuid: String = "", name: String = "") {
    var mode: AppConstant.ELKSceneDIYMode = AppConstant.ELKSceneDIYMode.STATIC_MODE
    var gradient: AppConstant.ELKSceneDIYGradient = AppConstant.ELKSceneDIYGradient.NONE
    var speed: Int = 100
    var uuid = uuid
    var name = name
    var nodeArray = mutableListOf<LEDSceneNode>()


    /**
     * Stored mode and gradient values are mapped through fromValue, and each stored node becomes
     * one LEDSceneNode built from its color, in the stored order.
     */
    constructor(elkSceneDIY: ELKSceneDIY) : this(elkSceneDIY.uuid, elkSceneDIY.name) {
        mode = AppConstant.ELKSceneDIYMode.fromValue(elkSceneDIY.mode)
        gradient = AppConstant.ELKSceneDIYGradient.fromValue(elkSceneDIY.gradient)
        speed = elkSceneDIY.speed
        val elkNodeArr = mutableListOf<ELKSceneNode>()
        elkSceneDIY.nodeArray.forEach {
            elkNodeArr.add(it)
        }
        elkNodeArr.forEach {
            val node = LEDSceneNode(it.color)
            nodeArray.add(node)
        }
    }
}
