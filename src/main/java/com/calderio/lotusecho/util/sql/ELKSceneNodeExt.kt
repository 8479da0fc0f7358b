/*
 * Inserts, recolours and deletes ELKSceneNode rows; new nodes are saved unlinked, and the scene
 * link comes from the scene-level helpers.
 */
package com.calderio.lotusecho.util.sql

import com.calderio.lotusecho.ble.LEDSceneNode
import com.calderio.lotusecho.database.ELKSceneNode
import org.litepal.LitePal

/**
 * Only the colour is copied; the row has no scene link until it is added to a scene and that scene
 * is saved.
 */
fun addSceneNode(ledSceneNode: LEDSceneNode): ELKSceneNode{
    val elkSceneNode = ELKSceneNode()
    elkSceneNode.color = ledSceneNode.color
    elkSceneNode.save()
    return elkSceneNode
}

fun updateSceneNode(sceneNode: ELKSceneNode, color: Int) {
    sceneNode.color = color
    sceneNode.save()
}

fun removeSceneNode(sceneNode: ELKSceneNode) {
    LitePal.delete(ELKSceneNode::class.java, sceneNode.id)
}

fun removeAllSceneNode(elkSceneID: Long) {
    // Removes every node whose elkscenediy_id matches, in a single delete.
    LitePal.deleteAll(ELKSceneNode::class.java, "elkscenediy_id = ?", elkSceneID.toString())
}
