/*
 * Shows nearby devices that can be added and lets the user pick one to name and add. Every second
 * a timer rebuilds the list from the connection search results plus broadcast bulbs not already
 * stored. addressMap keeps the user's single selection across these rebuilds. Picking a row or
 * pressing the toolbar's right button opens a name dialog. A connected device is then saved
 * directly, while a broadcast bulb is bound with a fresh TID and checked 1.2 s later. onCreate
 * turns on add-device mode and turns off auto-add searching, and onDestroy cancels the timer and
 * reverses both flags.
 */
package com.calderio.lotusecho.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.ble.BleTDBroadcastManager
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.bulb.BleBulb
import com.calderio.lotusecho.ble.bulb.BulbBroadcast
import com.calderio.lotusecho.data.DataControl
import com.calderio.lotusecho.databinding.ActivityAddDeviceBinding
import com.calderio.lotusecho.model.CommonAddCheckModel
import com.calderio.lotusecho.model.CommonHeadModel
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.ImageUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.addNewDevice
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.getValidName
import com.calderio.lotusecho.util.hasBulbDeviceTidWith
import com.calderio.lotusecho.util.scheduleDelay
import com.calderio.lotusecho.util.scheduleDelayCycle
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.sql.findAllDevice
import com.kongzue.dialogx.dialogs.WaitDialog
import com.swallowsonny.convertextlibrary.toHexString

import java.util.TimerTask

class AddDeviceActivity: BaseToolbarsActivity<ActivityAddDeviceBinding>(R.layout.activity_add_device) {

    /**
     * The repeating task passed in by scheduleDelayCycle, stored on each tick so onDestroy can
     * cancel it.
     */
    private var timerTask: TimerTask? = null

    /**
     * Maps the selected device's address to its row index in the latest list. It is cleared before
     * every write, so it holds at most one entry.
     */
    private val addressMap: MutableMap<String, Int> = mutableMapOf()

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.includeToolbar.tvRight.setOnClickListener {
            // Uses only the first checked model; singleMode in initView keeps at most one row
            // checked.
            mSubBinding.rvDevice.bindingAdapter.checkedModels.takeIf { it.isNotEmpty() }?.run {
                val checkModel = this[0] as CommonAddCheckModel
                addDeviceWith(checkModel)
            }
        }
    }

    /**
     * Shared by the toolbar button and the row tap, so both paths open the same name dialog
     * prefilled with the model's name.
     */
    fun addDeviceWith(checkModel: CommonAddCheckModel) {
        checkModel.apply {
            DialogUtils.addDeviceInputDialog(name) { editString ->
                addDevice(editString, this)
            }
        }
    }

    /** 添加新设备 */
    private fun addDevice(editString: String, device: CommonAddCheckModel) {
        val newName = getValidName(editString)
        // Connected-device path: if BleTDManager has no device for this address, the block is
        // skipped and the screen stays open with no message.
        if (!device.isBroadcast) {
            BleTDManager.findAddDevice(device.address)?.run {
                addNewDevice(
                    this,
                    newName,
                   isHasMicroPhone = LPBleHelper.isSupportedMic(this.bleDevice.name),
                   isHasSceneDiy = LPBleHelper.isSupportedScenesDIY(this.bleDevice.name),
                   isHasBuiltinScene = LPBleHelper.isSupportedBuiltInScene(this.bleDevice.name)
                )
                // The change notice is sent before finish() so other screens can reload the new
                // device.
                sendDatabaseHasChanged(this@AddDeviceActivity)
                finish()
            }
        } else {
            // Broadcast path: if no bulb with a matching MAC is still in the broadcast list,
            // nothing happens.
            val findBulb = findBulbWithID(device.address)
            findBulb?.run {
                addBulbWith(this,newName)
            }

        }
    }

    /** 根据灯泡的绑定限制添加广播灯泡 */
    private fun addBulbWith(findBulb:BleBulb,newName:String) {
        // Only NONE starts a bind and ZERO_COUNT_DOWN shows the failure dialog; any other type
        // returns silently.
        when (BleTDBroadcastManager.bulbForbidBind(findBulb)) {
            BleTDBroadcastManager.ELKForbidBindType.NONE -> bindBulbWithNone(bulb =findBulb, newName)
            BleTDBroadcastManager.ELKForbidBindType.ZERO_COUNT_DOWN -> DialogUtils.addDeviceFailDialog()
            else -> {}
        }
    }

    /** 正常状态下绑定灯泡 */
    private fun bindBulbWithNone(bulb: BleBulb, newName: String) {
        DialogUtils.showWait()
        // The TID is created here and written by bindBulb, then looked up again after the delay to
        // see whether the bind was stored.
        val tid = BleTDBroadcastManager.generateTID()
        BleTDBroadcastManager.bindBulb(bulb, tid, newName)
        //1.2s后检查绑定结果
        scheduleDelay(1200) {
            if (hasBulbDeviceTidWith(tid)){
                WaitDialog.dismiss()
                //添加设备成功 发送通知
                sendDatabaseHasChanged(this@AddDeviceActivity)
                finish()
            }else {
                WaitDialog.dismiss()
                DialogUtils.addDeviceFailDialog()
            }
        }
    }

    /** 通过mac地址查找到对应的灯泡 */
    private fun findBulbWithID(macAddress: String): BleBulb? {
        // Compares against the same toHexString(false) form that data() uses, and returns the
        // first bulb that matches.
        return BulbBroadcast.deviceArray().find {
            macAddress == it.macAddress.toHexString(false)
        }
    }

    /** Refreshes the device list every second. */
    override fun initData() {
        super.initData()
        // Starts with no delay and repeats every 1000 ms. The TimerTask runs off the main thread,
        // so the list update is posted to the UI thread.
        scheduleDelayCycle(0, 1000) {
            timerTask = it
            runOnUiThread { refreshData() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reversed in onDestroy, so the two flags stay set only while this screen exists.
        BleTDManager.setIsAddDevice(true)
        BulbBroadcast.mIsSearchingForAutoAdd = false
    }

    override fun initView() {
        super.initView()
        binding.includeToolbar.tvRight.apply {
            visibility = View.VISIBLE
            // Starts disabled; onChecked enables it once a row is checked.
            isClickable = false
            text = string(R.string.add_group_next_step)
            setTextColor(color(R.color.color_common_grays))
        }
        mSubBinding.rvDevice.linear().setup {
            addType<CommonHeadModel> { R.layout.item_common_head }
            addType<CommonAddCheckModel> { R.layout.item_common_add_device_checked }
            singleMode = true
            onFastClick(R.id.item_check) {
                val self = getModel<CommonAddCheckModel>()
                // If any already-checked row has a different type from the tapped one, every row
                // is unchecked first. For example, if a type-A row is checked and the user taps a
                // type-B row, both end up unchecked before B is checked.
                var containsDifType = false
                checkedModels.forEach {
                    val checkModel = it as CommonAddCheckModel
                    if (self.type != checkModel.type) {
                        containsDifType = true
                    }
                }
                if (containsDifType) {
                    val count = itemCount
                    if (count > 0){
                        for (index in 0 until count){
                            setChecked(index,false)
                        }
                    }
                }
                if (!self.checked) setChecked(bindingAdapterPosition,true)
                // Rebuilds addressMap from the current selection. For example, tapping the row at
                // index 3 with address X gives {X: 3}.
                if (checkedPosition.size == 0){
                    addressMap.clear()
                }else {
                    addressMap.clear()
                    addressMap[self.address] = checkedPosition[0] as Int
                }
                addDeviceWith(self)
            }
            onBind {
                when(itemViewType) {
                    R.layout.item_common_head -> {
                        val model = getModel<CommonHeadModel>()
                        findView<TextView>(R.id.item).apply {
                            text = model.name
                            setBackgroundColor(LPBleHelper.grayBackgroundColor())
                            setTextColor(LPBleHelper.normalColor())
                        }
                    }
                    R.layout.item_common_add_device_checked -> {
                        val model = getModel<CommonAddCheckModel>()
                        // The countdown text is shown only for broadcast bulbs.
                        findView<TextView>(R.id.tv_count_down).visibility = if (model.isBroadcast) View.VISIBLE else View.GONE
                        findView<TextView>(R.id.tv_name).setTextColor(LPBleHelper.normalColor())
                        findView<ImageView>(R.id.iv_check).setColorFilter(LPBleHelper.navigationCommonImageColor())
                        ImageUtils.loadRoundImage(this@AddDeviceActivity, model.imgPath, findView<ImageView>(R.id.iv_single), 8.dp)
                    }
                }
            }
            onChecked { position, checked, _ ->
                val model = when {
                    // Finds the model behind the adapter position. Body rows are offset by
                    // headerCount; for example, position 4 with one header maps to models[3].
                    // Anything that is not a CommonAddCheckModel yields null and is left
                    // untouched.
                    isHeader(position) -> headers[position] as? CommonAddCheckModel
                    isFooter(position) -> footers[position - headerCount - modelCount] as? CommonAddCheckModel
                    else -> models?.getOrNull(position - headerCount) as? CommonAddCheckModel
                }
                model?.checked = checked
                model?.notifyChange()
                binding.includeToolbar.tvRight.apply {
                    // The toolbar button's clickability and colour follow whether anything is
                    // checked.
                    isClickable = checkedCount != 0
                    setTextColor(color( if (checkedCount != 0) R.color.color_common_tv else R.color.color_common_grays))
                }
            }
            setOnHoverAttachListener(object : OnHoverAttachListener {
                override fun attachHover(itemView: View) {
                    // Raises the hovering row with 10 elevation and resets it to 0 when it
                    // detaches.
                    ViewCompat.setElevation(itemView, 10f)
                }

                override fun detachHover(itemView: View) {
                    ViewCompat.setElevation(itemView, 0f)
                }
            })
        }
    }

    /** Conversion of data */
    private fun data(): List<Any> {
        // Merges connection search results with broadcast bulbs in a single list built by
        // DataControl.
        val searchData = BleTDManager.getSearchAddDeviceList()
        val searchBulbs = BulbBroadcast.deviceArray()
        val searchBulbsFilter = arrayListOf<BleBulb>()
        val deviceList = findAllDevice()
        // Drops bulbs whose hex MAC already matches a stored device, so bulbs that are already
        // added are not offered again.
        searchBulbs.forEach { bulb->
            deviceList.find { it.macAddress ==bulb.macAddress.toHexString(false) }.also {
                if (it == null) {
                    searchBulbsFilter.add(bulb)
                }
            }
        }
        val dataList = DataControl.conversionListData(
            searchData,
            searchBulbsFilter
        )
        var isContains = false
        // Reapplies the selection to the rebuilt list. A matching address gets its new index and
        // is marked checked. If the device no longer appears, the map is cleared and the selection
        // is lost.
        dataList.forEachIndexed { index, any ->
            if (addressMap.isNotEmpty() && any is CommonAddCheckModel && addressMap.keys.contains(any.address)) {
                isContains = true
                addressMap[any.address] = index
                any.checked = true
            }
        }
        if (!isContains) addressMap.clear()
        return dataList
    }

    /** refresh rv's data */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(){
        // Replaces the whole list each second. The saved index is then pushed back into
        // checkedPosition so the selection survives the refresh.
        mSubBinding.rvDevice.setModels(data())
        if (addressMap.isNotEmpty()){
            addressMap.values.forEach {
                mSubBinding.rvDevice.bindingAdapter.checkedPosition.add(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the one-second refresh so it does not keep running after the activity is gone.
        timerTask?.cancel()
        timerTask = null
        BleTDManager.setIsAddDevice(false)
        BulbBroadcast.mIsSearchingForAutoAdd = true
    }

    /**
     * Toolbar title shown by the base activity.
     */
    override fun navigationTitle() = string(R.string.add_device)
}
