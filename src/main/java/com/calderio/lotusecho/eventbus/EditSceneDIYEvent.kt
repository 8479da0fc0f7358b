/*
 * Carries one mutable, optional ELKSceneDIY field that defaults to null.
 */
package com.calderio.lotusecho.eventbus

import com.calderio.lotusecho.database.ELKSceneDIY

class EditSceneDIYEvent(var sceneDIY: ELKSceneDIY? = null)
