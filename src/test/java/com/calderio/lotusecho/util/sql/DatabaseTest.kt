/*
 * Exercises the database helpers behind the current lamp. These cover the settings row, switching
 * between a lamp and a group, on/off state, the two timers, and DIY scenes with their nodes. setUp
 * turns Bluetooth on, adds lamp-1 as a colourful device and makes it current. Each test therefore
 * starts with that one lamp chosen and reads rows back by its id.
 */
package com.calderio.lotusecho.util.sql

import android.graphics.Color
import com.calderio.lotusecho.AppConstant.BleDeviceType
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.ble.LEDSceneDIY
import com.calderio.lotusecho.ble.LEDSceneNode
import com.calderio.lotusecho.ble.LEDTiming
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKSceneNode
import com.calderio.lotusecho.util.addDevice
import com.calderio.lotusecho.util.currentAddSceneDIY
import com.calderio.lotusecho.util.currentCDTimer
import com.calderio.lotusecho.util.currentIsOn
import com.calderio.lotusecho.util.currentRemoveSceneDIY
import com.calderio.lotusecho.util.currentSceneDIYArray
import com.calderio.lotusecho.util.updateCurrentDeviceGroup
import com.calderio.lotusecho.util.updateCurrentDeviceTimer
import com.calderio.lotusecho.util.updateCurrentIsOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /**
     * The device stored in setUp; tests use its id to read rows back and to tie a group and timers
     * to it.
     */
    private lateinit var lamp: ELKDevice

    @Before
    fun setUp() {
        Lamp.bluetoothOn()
        // addDevice returns a pair; only its first part, the stored device, is kept.
        lamp = addDevice("lamp-1", BleDeviceType.COLORFUL).first
        updateCurrentDeviceGroup("lamp-1")
    }

    @Test
    fun theSettingsRowIsMadeAtStartAndTheCurrentLampOrGroupIsSwitched() {
        val setting = findELKSetting()!!
        assertTrue(setting.isAutoAdd)
        // Only the length of gid is checked, 8 characters, not its content.
        assertEquals(8, setting.gid.length)

        updateCurrentIsOn(false)
        // The switch is written to the current lamp's own row, so reading that row by id shows it
        // off.
        assertFalse(LitePal.find(ELKDevice::class.java, lamp.id, false).isOn)

        saveAddGroup("Kitchen", lamp.id)
        val group = findAllGroup().single()
        // Making the group current clears curElkDevice; lamp-1 is the group's only member because
        // saveAddGroup was given its id.
        updateCurrentDeviceGroup(group.uuid)
        assertEquals(null, curElkDevice)
        assertEquals(listOf("lamp-1"), deviceArray(curELKDeviceGroup!!).map { it.uuid })
        updateCurrentIsOn(true)
        // With a group current, currentIsOn reports the value just set through updateCurrentIsOn.
        assertTrue(currentIsOn())

        deleteGroup(group.id)
        deleteDevice(lamp.id)
        // Deleting the group and then the device must leave both tables empty.
        assertTrue(findAllGroup().isEmpty() && findAllDevice().isEmpty())
    }

    @Test
    fun timersAreSeededOnceAndUpdated() {
        // The first call gives the lamp's on timer (type 1) and off timer (type 2), creating them
        // when the lamp has none.
        val (on, off) = currentCDTimer()
        assertEquals(1, on!!.type)
        assertEquals(2, off!!.type)
        updateCurrentDeviceTimer(LEDTiming(1, 7, 30, true, false, false, false, false, false, false, true))
        // The second call must not add rows: the lamp still has exactly 2 timers, and the type 1
        // one keeps the 7:30 just set.
        currentCDTimer()
        val saved = timingArray(lamp.id)
        assertEquals(2, saved.size)
        val morning = saved.single { it.type == 1 }
        assertEquals(7 to 30, morning.hour to morning.minute)
    }

    @Test
    fun aDiySceneIsKeptWithItsNodesAndRemovedWithThem() {
        currentAddSceneDIY(LEDSceneDIY("scene-1", "Sunrise").apply {
            nodeArray.add(LEDSceneNode(Color.RED))
            nodeArray.add(LEDSceneNode(Color.BLUE))
        })
        val scene = currentSceneDIYArray().single()
        assertEquals("Sunrise", scene.name)
        assertEquals(listOf(Color.RED, Color.BLUE), findSceneNodeArray(scene.id).map { it.color })
        // Updating with a scene of the same id but no nodes renames it and, as asserted below,
        // leaves it with no stored nodes.
        updateSceneDIY(scene, LEDSceneDIY("scene-1", "Sunset"))
        assertEquals("Sunset", currentSceneDIYArray().single().name)
        assertTrue(findSceneNodeArray(scene.id).isEmpty())

        // Removing the scene must also remove every ELKSceneNode row, not just the ones found
        // through this scene's id.
        currentRemoveSceneDIY(scene)
        assertTrue(currentSceneDIYArray().isEmpty())
        assertTrue(LitePal.findAll(ELKSceneNode::class.java).isEmpty())
    }
}
