/*
 * Defines list dialogs that show one text row per item and send taps to picked. Subclasses
 * override picked to store the choice, dismiss, or reroute it before or instead of the caller's
 * callback. Each subclass loads its items into the adapter when it is shown, so the list matches
 * its store at that moment.
 */
package com.dialog

import android.app.Dialog
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ItemType
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.app.DomainConfig
import com.app.LineStore
import com.app.StaticGroupStore
import com.c.data.Doh
import com.c.data.DomainTxtItem
import com.c.data.LineItem
import com.c.data.StaticGroup
import com.c.data.StaticGroupItem
import com.config.AppSettings
import com.config.LineManager
import com.toast.ToastUtil

/** The line check screen's choice lists: a tap on a row hands its item to picked. */
open class ChoiceDialog<T : Any>(
    activity: ComponentActivity,
    title: String,
    itemClass: Class<T>,
    private val label: (T) -> String,
    private val onPick: (T) -> Unit,
) : Dialog(activity) {
    val owner: LifecycleOwner = activity

    /**
     * Each row is the simple_list_item_1 TextView. Its click listener is set again on every bind,
     * so a recycled row picks the item it now shows.
     */
    val adapter = SingleTypeAdapter(ItemType(itemClass, android.R.layout.simple_list_item_1) { holder, item ->
        @Suppress("UNCHECKED_CAST")
        val value = item as T
        (holder.itemView as TextView).text = label(value)
        holder.itemView.setOnClickListener { picked(value) }
    })

    init {
        setTitle(title)
        // The list view is built in code, so the dialog needs no layout file.
        setContentView(RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        })
    }

    /**
     * The default only forwards to onPick and does not dismiss, so DohDialog and StaticGroupDialog
     * stay open after a tap.
     */
    open fun picked(item: T) = onPick(item)
}

class DohDialog(activity: ComponentActivity, onPick: (Doh) -> Unit) :
    ChoiceDialog<Doh>(activity, "DOH", Doh::class.java, { it.name }, onPick) {
    override fun show() {
        adapter.setItems(DOH_LIST)
        super.show()
    }

    companion object {
        val DOH_LIST = listOf(Doh("", "系统DNS"), Doh("1", "DOH-1"), Doh("2", "DOH-2"))
    }
}

/** The server's lines; a pick becomes the current line. */
class LineDialog(activity: ComponentActivity, onPick: (LineItem) -> Unit) :
    ChoiceDialog<LineItem>(activity, "线路", LineItem::class.java, { it.name.ifEmpty { it.logic } }, onPick) {
    // Sends show to open so that every showing reloads the list from LineStore first.
    override fun show() = open()

    fun open() {
        adapter.setItems(LineStore.lineList.list)
        // super.show reaches Dialog's show directly; calling show here would loop back into open.
        super.show()
    }

    /** Fetches the init config for its lines, stores it, then opens the list. */
    suspend fun loadLines() {
        try {
            DomainConfig.load()
        } catch (e: Exception) {
            // A failed config fetch only shows a toast, and the list still opens with whatever
            // LineStore already holds.
            ToastUtil.show(context, "远程配置拉取失败")
        }
        open()
    }

    override fun picked(item: LineItem) {
        // The line is stored before dismissing and before the caller's callback runs.
        LineManager.setCurrentLine(item)
        dismiss()
        super.picked(item)
    }
}

/** The TXT domains of the init config, for the local or the remote TXT row. */
class TxtDialog(activity: ComponentActivity, private val onPickTxt: (String, DomainTxtItem) -> Unit) :
    ChoiceDialog<DomainTxtItem>(activity, "TXT线路", DomainTxtItem::class.java, { it.domain }, {}) {
    // Records which row opened the dialog, so picked can report it to onPickTxt; both kinds show
    // the same list.
    private var type = "local"

    override fun show() = showTxt("local")

    fun showRemoteTxt() = showTxt("remote")

    private fun showTxt(type: String) {
        this.type = type
        adapter.setItems(AppSettings.domainTxtList.list)
        super.show()
    }

    // Replaces picked completely, so the empty onPick given to ChoiceDialog never runs.
    override fun picked(item: DomainTxtItem) {
        dismiss()
        onPickTxt(type, item)
    }
}

/**
 * Adds a check mark to the selected group's label; a tap only forwards to onPick, without closing.
 */
class StaticGroupDialog(activity: ComponentActivity, onPick: (StaticGroup) -> Unit) :
    ChoiceDialog<StaticGroup>(activity, "资源组", StaticGroup::class.java, { if (it.isSelected) "${it.id} ✓" else it.id }, onPick)

/** A group's hosts; a pick becomes the group's host. */
class StaticLineDialog(activity: ComponentActivity, onPick: (StaticGroupItem) -> Unit) :
    ChoiceDialog<StaticGroupItem>(activity, "资源线路", StaticGroupItem::class.java, { if (it.isSelected) "${it.domain} ✓" else it.domain }, onPick) {
    override fun picked(item: StaticGroupItem) {
        // The group's host is stored first, and only then is the dialog closed and the callback
        // run.
        StaticGroupStore.selectDomain(item.groupId, item.domain)
        dismiss()
        super.picked(item)
    }
}
