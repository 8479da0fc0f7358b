/*
 * Shows every stored device as a checkable list so the user can either build a new group or change
 * which devices belong to the current group. initView sets up the list adapter and the toolbar's
 * right button, and initData loads the rows and pre-checks the current group's members when
 * editing. Tapping the right button sends the checked rows to updateGroup when editing, or to
 * addGroup when creating. Broadcast groups also push the group id to the bulbs through
 * BulbBroadcast callbacks, and the screen closes only once that result comes back.
 */
package com.calderio.lotusecho.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.clj.fastble.utils.HexUtil
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.addType
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.MainActivity
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.ble.BleTDBroadcastManager
import com.calderio.lotusecho.ble.bulb.BulbBroadcast
import com.calderio.lotusecho.data.DataControl
import com.calderio.lotusecho.database.ELKDevice
import com.calderio.lotusecho.database.ELKDeviceGroup
import com.calderio.lotusecho.databinding.ActivityAddGroupBinding
import com.calderio.lotusecho.model.CommonCheckModel
import com.calderio.lotusecho.model.CommonHeadModel
import com.calderio.lotusecho.util.ImageUtils
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.clearMultiFinish
import com.calderio.lotusecho.util.currentDeviceAddress
import com.calderio.lotusecho.util.currentIsBroadcast
import com.calderio.lotusecho.util.currentIsDevice
import com.calderio.lotusecho.util.currentName
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.getValidName
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.saveAddBroadcastDeviceGroup
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.sql.addDevice
import com.calderio.lotusecho.util.sql.deviceArray
import com.calderio.lotusecho.util.sql.findAllDevice
import com.calderio.lotusecho.util.sql.curELKDeviceGroup
import com.calderio.lotusecho.util.sql.removeDevice
import com.calderio.lotusecho.util.sql.saveAddGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AddGroupActivity :
    BaseToolbarsActivity<ActivityAddGroupBinding>(R.layout.activity_add_group) {

    /**
     * Fixed when the activity is constructed: true when the current selection is not a single
     * device. Together with isAdd it chooses between editing the current group and creating a new
     * one.
     */
    private val isGroup = !currentIsDevice()

    /**
     * Read from the "isAdd" intent extra in initView; defaults to false, which means edit mode
     * when isGroup is true.
     */
    private var isAdd = false

    /**
     * Adapter positions that data() pre-checks in edit mode; initData copies them into the
     * adapter's checkedPosition after setting the models.
     */
    private val selectPos = mutableListOf<Int>()

    override fun initView() {
        super.initView()
        isAdd = intent.getBooleanExtra("isAdd", false)
        binding.includeToolbar.tvRight.visibility = View.VISIBLE
        // Example: isGroup true and isAdd false gives the "complete" label; any other combination
        // gives "next step", since a name is still to be asked for.
        binding.includeToolbar.tvRight.text =
            string(if (isGroup && !isAdd) R.string.add_group_complete else R.string.add_group_next_step)
        mSubBinding.rvGroup.linear().setup {
            // 头部
            addType<CommonHeadModel>(R.layout.item_common_head)
            addType<CommonCheckModel>(R.layout.item_common_checked_group)
            onFastClick(R.id.item_check) {
                val model = getModel<CommonCheckModel>()
                // Only devices of the same type can be grouped together
                val isNotAll = getCheckedModels<CommonCheckModel>().any { it.type != model.type }
                if (isNotAll) {
                    repeat(itemCount) {
                        setChecked(it, false)
                    }
                }
                // The toggle is based on model.checked, which the onChecked callback below keeps
                // in step with the adapter.
                val isChecked = !model.checked
                setChecked(bindingAdapterPosition, isChecked)
                // For broadcast rows the toolbar state is refreshed only when every checked
                // address reports online; otherwise the button keeps its previous state.
                // Non-broadcast rows always refresh it.
                val isFull = if (model.isBroadcast) {
                    getCheckedModels<CommonCheckModel>().all {
                        BulbBroadcast.cdDeviceIsOnline(
                            it.address
                        )
                    }
                } else {
                    true
                }
                if (isFull) {
                    checkIsSelected(checkedCount)
                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.item_common_head -> {
                        val model = getModel<CommonHeadModel>()
                        findView<TextView>(R.id.item).text = model.name
                        findView<TextView>(R.id.item)
                            .setBackgroundColor(LPBleHelper.grayBackgroundColor())
                        findView<TextView>(R.id.item)
                            .setTextColor(LPBleHelper.normalColor())
                    }
                    R.layout.item_common_checked_group -> {
                        val model = getModel<CommonCheckModel>()
                        findView<TextView>(R.id.tv_name)
                            .setTextColor(LPBleHelper.normalColor())
                        findView<ImageView>(R.id.iv_check).apply {
                            setColorFilter(
                                LPBleHelper.navigationCommonImageColor()
                            )
                        }
                        ImageUtils.loadRoundImage(
                            this@AddGroupActivity, model.imgPath,
                            findView<ImageView>(R.id.iv_single),
                            8.dp
                        )
                    }
                }
            }
            // Writes the adapter's check state back into the model and redraws the row, so the
            // next tap computes its toggle from the current value.
            onChecked { position, isChecked, _ ->
                getModelOrNull<CommonCheckModel>(position)?.apply {
                    checked = isChecked
                    notifyChange()
                }
            }
            // The hovered view is raised to elevation 10 while it hovers and dropped back to 0
            // when it leaves.
            onHoverAttachListener = object : OnHoverAttachListener {
                override fun attachHover(v: View) {
                    ViewCompat.setElevation(v, 10f)
                }

                override fun detachHover(v: View) {
                    ViewCompat.setElevation(v, 0f)
                }

            }
        }
    }

    /**
     * The right button can be clicked only while at least one row is checked, and its color shows
     * the same state.
     */
    internal fun checkIsSelected(checkedCount: Int) {
        binding.includeToolbar.tvRight.isClickable =
            checkedCount != 0
        binding.includeToolbar.tvRight.setTextColor(
            if (checkedCount == 0) LPBleHelper.disableColor()
            else LPBleHelper.normalColor()
        )
    }

    override fun initData() {
        super.initData()
        // data() fills selectPos as a side effect, so the models must be set before those
        // positions are copied into checkedPosition.
        mSubBinding.rvGroup.setModels(data())
        selectPos.forEach {
            mSubBinding.rvGroup.bindingAdapter.checkedPosition.add(it)
        }
        // Add mode starts with nothing checked, so the button starts disabled until a row is
        // tapped.
        if (isAdd) {
            binding.includeToolbar.tvRight.isClickable = false
            binding.includeToolbar.tvRight.setTextColor(LPBleHelper.disableColor())
        }
    }

    /**
     * Converts all devices into list rows. In edit mode, a row whose address is in
     * currentDeviceAddress() is marked checked and its index is recorded. Indexes count header
     * rows too, so they match adapter positions.
     */
    private fun data(): List<Any> {
        val devices = findAllDevice()
        return DataControl.elkDeviceConversionAddGroupListData(devices).apply {
            forEachIndexed { index, any ->
                if (any is CommonCheckModel) {
                    if (!isAdd) {
                        if (currentDeviceAddress().contains(any.address)) {
                            selectPos.add(index)
                            any.checked = true
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        binding.includeToolbar.tvRight.setOnClickListener {
            // Type and broadcast flag for a new group come from the first checked row; the
            // same-type rule in the click handler makes it stand for the whole selection.
            val models = mSubBinding.rvGroup.bindingAdapter.getCheckedModels<CommonCheckModel>()
            val ids = mutableListOf<Long>()
            models.forEach {
                ids.add(it.id)
            }
            if (isGroup && !isAdd) {
                updateGroup(ids)
            } else {
                addGroup(
                    ids,
                    models[0].type,
                    models[0].isBroadcast
                )
            }
        }
    }

    /**
     * Does nothing when curELKDeviceGroup is null. The wait dialog is shown only for broadcast
     * groups, and the observer's onNext dismisses it.
     */
    private fun updateGroup(ids: List<Long>) {
        curELKDeviceGroup?.apply {
            val isBroadcast = currentIsBroadcast()
            if (isBroadcast) {
                DialogUtils.showWait()
            }
            timeConsuming(this, ids, isBroadcast)
        }
    }

    private fun timeConsuming(
        group: ELKDeviceGroup,
        ids: List<Long>,
        isBroadcast: Boolean
    ) {
        // Runs on the io scheduler and compares the stored members (per) with the chosen devices
        // (cur). Example: per {A, B} and a selection of {B, C} give delete {A} and add {C}. The
        // contains checks rely on ELKDevice equality.
        Observable.create<Boolean> { emitter ->
            val per = deviceArray(group)
            val cur = mutableListOf<ELKDevice>()
            findAllDevice().forEach { dev ->
                if (ids.contains(dev.id)) {
                    cur.add(dev)
                }
            }
            val delete = mutableListOf<ELKDevice>()
            per.forEach { dev ->
                if (!cur.contains(dev)) {
                    delete.add(dev)
                }
            }
            val add = mutableListOf<ELKDevice>()
            cur.forEach { dev ->
                if (!per.contains(dev)) {
                    add.add(dev)
                }
            }
            // The database is changed before any broadcast, so it already holds the new membership
            // whatever the broadcast result is.
            delete.forEach { dev ->
                removeDevice(group, dev)
            }
            add.forEach { dev ->
                addDevice(group, dev)
            }
            if (isBroadcast) {
                // Adding to the group and then removing from it are chained through callbacks;
                // only the add result is emitted, and it is emitted after the remove call
                // completes.
                BulbBroadcast.setGroupForDeviceArray(add, HexUtil.hexStringToBytes(group.gid)) { result ->
                    BulbBroadcast.removeGroupForDeviceArray(
                        delete,
                        HexUtil.hexStringToBytes(group.gid)
                    ) {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                }
            } else {
                emitter.onNext(true)
                emitter.onComplete()
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}
                // Runs on the main thread. Success announces the database change and closes the
                // screen, while failure shows the failed dialog and keeps the screen open.
                override fun onNext(t: Boolean) {
                    DialogUtils.dismiss()
                    if (t) {
                        sendDatabaseHasChanged()
                        finish()
                    } else {
                        DialogUtils.showFailed()
                    }
                }

                // Errors from the work above are ignored here, so the wait dialog is not dismissed
                // on this path.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    private fun addGroup(ids: List<Long>, type: Int, isBroadcast: Boolean) {
        // Asks for a group name suited to the device type; the entered text goes through
        // getValidName before the group is stored.
        DialogUtils.addGroup(type) {
            val name = it.getValidName()
            if (isBroadcast) {
                addBroadcastGroup(ids, name)
            } else {
                addNormalGroup(ids, name)
            }
        }
    }

    internal fun addNormalGroup(ids: List<Long>, name: String) {
        // All ids are passed as varargs, so the group and its members are saved in one call before
        // returning to MainActivity.
        saveAddGroup(
            name,
            *ids.toLongArray()
        )
        sendDatabaseHasChanged()
        internalStartActivity(this, MainActivity::class.java, arrayOf())
    }

    internal fun addBroadcastGroup(
        ids: List<Long>,
        name: String
    ) {
        DialogUtils.showWait()
        // A fresh gid is generated and stored with the group, and the selected devices are added
        // in the database. deviceArray(group) then reads back the stored members, and that list is
        // what gets broadcast.
        val gid = BleTDBroadcastManager.generateGID()
        val group = saveAddBroadcastDeviceGroup(gid, name)
        findAllDevice().apply {
            forEach { dev ->
                if (ids.contains(dev.id)) {
                    addDevice(group, dev)
                }
            }
        }
        val devices = deviceArray(group)
        BulbBroadcast.setGroupForDeviceArray(
            devices,
            gid
        ) { result ->
            DialogUtils.dismiss()
            // On success, clearMultiFinish closes the screen; on failure, the saved group stays in
            // the database and the failed dialog is shown.
            if (result) {
                sendDatabaseHasChanged()
                this@AddGroupActivity.clearMultiFinish()
            } else {
                DialogUtils.showFailed()
            }
        }
    }

    override fun navigationTitle(): String {
        // Edit mode shows the current group's name; creating shows the generic add-group title.
        return if (isGroup && !isAdd) currentName() else string(R.string.add_group)
    }
}
