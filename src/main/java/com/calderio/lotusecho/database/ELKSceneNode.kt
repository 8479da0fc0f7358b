/*
 * Stores one color value as a node of a custom scene.
 */
package com.calderio.lotusecho.database

import org.litepal.crud.LitePalSupport

class ELKSceneNode(
    var id: Long = 0,
    var color: Int = 0,
) : LitePalSupport()
