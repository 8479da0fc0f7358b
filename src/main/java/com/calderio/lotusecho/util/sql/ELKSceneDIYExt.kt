/*
 * Persists LEDSceneDIY objects as LitePal ELKSceneDIY rows, with their colour nodes as
 * ELKSceneNode rows linked through the elkscenediy_id column. Each node is inserted on its own
 * first, then appended to the scene's nodeArray, and the scene is saved so LitePal records the
 * link. Updating rewrites the scene fields, deletes every node row for that scene id, and re-adds
 * the nodes from the LED copy.
 */
package com.calderio.lotusecho.util.sql

import com.calderio.lotusecho.ble.LEDSceneDIY
import com.calderio.lotusecho.ble.LEDSceneNode
import com.calderio.lotusecho.database.ELKSceneDIY
import com.calderio.lotusecho.database.ELKSceneNode
import org.litepal.LitePal

/**
 * The scene row is saved only inside addSceneNode, so with an empty nodeArray the returned record
 * has not been saved here.
 */
fun addSceneDIY(ledSceneDIY: LEDSceneDIY): ELKSceneDIY {
    val elkSceneDIY = ELKSceneDIY()
    elkSceneDIY.uuid = ledSceneDIY.uuid
    elkSceneDIY.mode = ledSceneDIY.mode.value
    elkSceneDIY.gradient = ledSceneDIY.gradient.value
    elkSceneDIY.speed = ledSceneDIY.speed
    elkSceneDIY.name = ledSceneDIY.name
    ledSceneDIY.nodeArray.forEach {
        addSceneNode(elkSceneDIY, it)
    }
    return elkSceneDIY
}

fun updateSceneDIY(elkSceneDIY: ELKSceneDIY, ledSceneDIY: LEDSceneDIY) {
    // Re-reads the row eagerly by id; if no row has that id, nothing is changed.
    findSceneDIY(elkSceneDIY.id)?.let {
        it.mode = ledSceneDIY.mode.value
        it.gradient = ledSceneDIY.gradient.value
        it.speed = ledSceneDIY.speed
        it.name = ledSceneDIY.name
        it.save()
        // The scene is saved before its old nodes are deleted by foreign key, and then each new
        // node is inserted and linked one at a time.
        removeAllSceneNode(it.id)
        ledSceneDIY.nodeArray.forEach { node ->
            addSceneNode(it, node)
        }
    }
}

fun removeSceneDIY(elkSceneDIY: ELKSceneDIY) {
    LitePal.delete(ELKSceneDIY::class.java, elkSceneDIY.id)
}

/**
 * Copies the scene's nodes into a new list, so a caller can remove nodes from the scene while
 * iterating the copy.
 */
fun sceneNodeArray(sceneDIY: ELKSceneDIY): MutableList<ELKSceneNode> {
    val sceneNodeArray = mutableListOf<ELKSceneNode>()
    sceneDIY.nodeArray.forEach {
        sceneNodeArray.add(it)
    }
    return sceneNodeArray
}

fun removeSceneNode(sceneDIY: ELKSceneDIY, sceneNode: ELKSceneNode){
    sceneDIY.nodeArray.remove(sceneNode)
    removeSceneNode(sceneNode)
    sceneDIY.update(sceneDIY.id)
}

/**
 * Deletes each node row by its id, working from a copy of the scene's list, and then updates the
 * scene by id.
 */
fun removeSceneNode(sceneDIY: ELKSceneDIY){
    val nodeArray = sceneNodeArray(sceneDIY)
    nodeArray.forEach {
        removeSceneNode(it)
    }
    nodeArray.clear()
    sceneDIY.update(sceneDIY.id)
}

fun addSceneNode(elkSceneDIY: ELKSceneDIY, elkSceneNode: ELKSceneNode) {
    // Appending the saved node and saving the scene is what sets the node's link to this scene.
    elkSceneDIY.nodeArray.add(elkSceneNode)
    elkSceneDIY.save()
}

fun addSceneNode(elkSceneDIY: ELKSceneDIY, ledSceneNode: LEDSceneNode) {
    // The inner call inserts the node row first, so it has an id before it is linked.
    addSceneNode(elkSceneDIY, addSceneNode(ledSceneNode))
}

fun findSceneDIY(id: Long): ELKSceneDIY? {
    // Eager loading (true) also fills nodeArray.
    return LitePal.find(ELKSceneDIY::class.java, id, true)
}

fun findSceneNodeArray(elkSceneID: Long): List<ELKSceneNode> {
    // Queries the foreign key column directly rather than reading the scene's loaded list.
    return LitePal.where("elkscenediy_id = ?", elkSceneID.toString()).find(ELKSceneNode::class.java)
}
