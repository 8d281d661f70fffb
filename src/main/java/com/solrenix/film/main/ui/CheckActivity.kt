/*
 * A settings screen that shows the current DOH id, the TXT domains, the line and the static
 * resource group and host, and lets the user change each by tapping its row. initView fills every
 * row from stored values and wires each row with a 1000 ms debounced click that opens a dialog or
 * runs CheckActivityActions or ClickHandler. The dialogs report back through the onSelect
 * callbacks, which update the rows. dohTitle and lineTitle are shared state that showLineDetail
 * joins into the line tip. onConfigReady redraws the TXT row and the tip once a new DOH's config
 * is stored.
 */
package com.solrenix.film.main.ui

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.network.ApiClient
import com.c.data.Doh
import com.c.data.DomainTxtItem
import com.c.data.LineItem
import com.c.data.StaticGroup
import com.c.data.StaticGroupItem
import com.c.ui.arch.XuArchActivity
import com.clicks.setDebouncedClick as debounceClick
import com.torvelia.config.AppLog
import com.config.AppSettings
import com.config.LineConfig
import com.config.LineManager
import com.app.StaticGroupStore
import com.jalnenor.DownloadSettingsBinding
import com.dialog.DohDialog
import com.dialog.LineDialog
import com.dialog.StaticGroupDialog
import com.dialog.StaticLineDialog
import com.dialog.TxtDialog
import com.dns.ClassIdMapper
import com.Melvetro.CheckActivityActions
import com.dalrolor.ClickHandler
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.app.api.AppApi
import com.toast.ToastUtil
import com.bindhelper.ViewBindingHelper

class CheckActivity : XuArchActivity(R.layout.activity_check) {
    /**
     * Bound lazily, so the content view is attached on first use, which is in initView.
     */
    val binding: DownloadSettingsBinding by lazy {
        ViewBindingHelper.bindContentView(this, "contentView()", DownloadSettingsBinding::class.java)
    }
    val dohDialog by lazy { DohDialog(this, ::onSelectDoh) }
    val lineDialog by lazy { LineDialog(this, ::onSelectLine) }
    val txtDialog by lazy { TxtDialog(this, ::onSelectTxt) }
    val staticGroupDialog by lazy { StaticGroupDialog(this, ::onSelectStaticGroup) }
    val searchDialog by lazy { StaticLineDialog(this, ::onSelectStaticLine) }

    /**
     * dohTitle and lineTitle stay empty until a DOH id or a line is known. showLineDetail drops
     * empty titles from the tip.
     */
    private val dohTitleFormat = "DOH-%s"
    private var dohTitle = ""
    private val txtTitleFormat = "TXT-%s"
    private val lineTitleFormat = "LINE-%s|%s"
    private var lineTitle = ""
    /**
     * Set only by onSelectStaticGroup. onSelectStaticLine reads it for its log, so it is still
     * empty if no group has been picked.
     */
    var selectedGroupId = ""
    private val groupIds = ArrayList<String>()
    var selectedDomain: String = ""
    /**
     * Backed by groupIds, which initView fills before this adapter is first created.
     */
    private val domainAdapter by lazy {
        ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, groupIds)
    }

    override fun initView() {
        initStatusBar()

        // An empty id leaves dohTitle empty, so the tip shows no DOH part.
        val dohId = ClassIdMapper.getDohId()
        binding.txtDoh.text = dohId
        if (dohId.isNotEmpty()) {
            dohTitle = String.format(dohTitleFormat, dohId)
        }
        binding.layoutDoh.debounceClick(1000L) {
            dohDialog.show()
        }

        binding.txtTxt.text = ""
        binding.layoutTxt.debounceClick(1000L) {
            txtDialog.show()
        }

        binding.txtTxtRemote.text = ""
        binding.layoutTxtRemote.debounceClick(1000L) {
            txtDialog.showRemoteTxt()
        }

        updateTxtVisibility()

        // With no current line, the name shows empty and lineTitle stays empty.
        val lineItem = LineManager.getCurrentLine()
        binding.txtLine.text = lineItem?.name ?: ""
        lineItem?.let {
            // For example, cache "a" and logic "b" give "LINE-a|b".
            lineTitle = String.format(lineTitleFormat, it.cache, it.logic)
        }
        binding.layoutLine.debounceClick(1000L) {
            CheckActivityActions(this, 5).invoke(null)
        }

        binding.layoutStatic.debounceClick(1000L) {
            CheckActivityActions(this, 6).invoke(null)
        }

        binding.layoutStaticHost.debounceClick(1000L) {
            CheckActivityActions(this, 7).invoke(null)
        }

        // Ids keep the store's order, and the first one becomes the default selection below.
        groupIds.addAll(StaticGroupStore.getStaticGroups().list.map { it.id })
        binding.txtSelectGroup.apply {
            setDropDownBackgroundResource(R.drawable.commond_bg_zone_autotext)
            freezesText = false
            setAdapter(domainAdapter)
            // With no group stored yet the field starts empty.
            selectedDomain = groupIds.firstOrNull().orEmpty()
            setText(selectedDomain, false)
            // selectedDomain changes only when a dropdown entry is picked. Typed text does not
            // update it.
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                selectedDomain = domainAdapter.getItem(position).toString()
            }
        }

        binding.btnCancel.debounceClick(1000L) {
            // This clears only the field; Load reads the field, so it then asks for a group.
            binding.txtSelectGroup.setText("", false)
        }
        binding.btnLoad.debounceClick(1000L) {
            ClickHandler(this, binding, 3).invoke(null)
        }
        // Both tips are drawn after the titles above have been set.
        showLineDetail()
        showStaticGroupDetail()
    }

    /** The init config of a new DOH is stored: the TXT row and the line tip follow it. */
    fun onConfigReady() {
        updateTxtVisibility()
        showLineDetail()
    }

    /**
     * For example, dohTitle "DOH-x" with an empty lineTitle gives "当前线路详情：DOH-x". With both set,
     * they are joined with ";". With neither, only the prefix shows.
     */
    private fun showLineDetail() {
        binding.txtLineTip.text = sequenceOf(dohTitle, lineTitle).filterNot { it.isEmpty() }
            .joinToString(";", prefix = "当前线路详情：")
    }

    private fun showStaticGroupDetail() {
        val groups = StaticGroupStore.getStaticGroupItems().list
        // An empty store leaves the static tip text unchanged.
        if (groups.isEmpty()) return
        // For example, group "g1" with domain "d" becomes "g1-d".
        val tip = groups.map { "${it.groupId}-${it.domain}" }
            .joinToString(";")
        binding.txtStaticTip.text = "当前资源组详情：$tip"
    }

    private fun updateTxtVisibility() {
        // The remote TXT row is shown only while the stored TXT domain list has entries.
        val list = AppSettings.domainTxtList.list
        binding.layoutTxtRemote.visibility =
            if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun onSelectLine(item: LineItem) {
        binding.txtLine.text = item.name
        ToastUtil.show(this, "线路切换成功")
        // lineTitle is updated before the redraw so the tip shows the new line.
        lineTitle = String.format(lineTitleFormat, item.cache, item.logic)
        showLineDetail()
    }

    private fun onSelectTxt(type: String, item: DomainTxtItem) {
        // Only "remote" fills the remote row. Any other type fills the local row.
        if (type == "remote") {
            binding.txtTxtRemote.text = item.domain
        } else {
            binding.txtTxt.text = item.domain
        }
        // The formatted title is not stored.
        String.format(txtTitleFormat, item.domain)
        ToastUtil.show(this, "TXT线路拉取成功")
    }

    private fun onSelectStaticLine(item: StaticGroupItem) {
        binding.txtHost.text = item.domain
        AppLog.d("sgi domain = ${LineConfig.getStaticHost(selectedGroupId)}")
        ToastUtil.show(this, "资源线路切换成功")
        showStaticGroupDetail()
    }

    /**
     * The id is kept so later static-line picks log the host for this group. A missing host shows
     * as empty.
     */
    private fun onSelectStaticGroup(item: StaticGroup) {
        selectedGroupId = item.id
        val id = item.id
        val url = LineConfig.getStaticHost(selectedGroupId).orEmpty()
        binding.apply {
            txtGroup.text = id
            txtHost.text = url
        }
        if (staticGroupDialog.isShowing)
            staticGroupDialog.dismiss()
    }

    private fun onSelectDoh(item: Doh) {
        // The id is read back from ClassIdMapper, so the row and title show whatever it stored.
        ClassIdMapper.setDohId(item.id)
        val dohId = ClassIdMapper.getDohId()
        binding.txtDoh.text = dohId
        // dohTitle changes now, before the init request runs.
        dohTitle = String.format(dohTitleFormat, dohId)

        AppLog.d("loadInit start")
        // On success the config is stored and the rows and tip redrawn; on failure a toast.
        RequestLauncher.request(ApiClient.create(AppApi::class.java).init(), this, CheckActivityActions(this, 0))
            .onError = CheckActivityActions(this, 1)
        // The dialog is dismissed only if it is still showing.
        if (dohDialog.isShowing)
            dohDialog.dismiss()
    }
}
