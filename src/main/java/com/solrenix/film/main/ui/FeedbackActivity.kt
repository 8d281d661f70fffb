/*
 * A feedback form with a three-column grid of preset question strings and a free-text field.
 * Tapping a grid item toggles that string in selectedItems. Typing updates a character counter and
 * enables the submit button only when the text is not empty. The tab values come from
 * TabStateHolder, and searchKey pre-fills the text field. Submit is debounced for 5000 ms and
 * handed to ClickHandler with the binding and code 4.
 */
package com.solrenix.film.main.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.adapter.ItemType
import com.adapter.setItems
import com.appconfig.ExchangeStore
import com.appconfig.RemoteConfig
import com.b.rv.itemtype.ItemHolder
import com.c.ui.arch.XuArchActivity
import com.dalrolor.ClickHandler
import com.clicks.setDebouncedClick as debounceClick
import com.dimen.DimenUtils
import com.jalnenor.FeedbackBinding
import com.decoration.SpaceItemDecoration
import com.state.TabStateHolder
import com.adapter.SingleTypeAdapter as TypedListAdapter
import com.solrenix.film.main.R
import com.tracking.ActivityTracker
import com.bindhelper.ViewBindingHelper

class FeedbackActivity : XuArchActivity(R.layout.activity_feedback) {
    /**
     * Bound lazily on first use, which is in initView.
     */
    private val binding by lazy { FeedbackContentBinder(this).invoke() }

    /**
     * Each value is read through TabStateHolder, with an empty-string default.
     */
    val vodId: String by TabStateHolder("")
    val siteId: String by TabStateHolder("")
    val episodeId: String by TabStateHolder("")
    val episodeIndex: String by TabStateHolder("")
    val searchKey: String by TabStateHolder("")

    /**
     * Assigned in initView before it is passed to the adapter. Reading it earlier throws.
     */
    lateinit var questionList: List<String>

    /**
     * Toggled by item taps: remove succeeds for a string already present, otherwise the string is
     * added, so each question appears at most once and in tap order.
     */
    val selectedItems = ArrayList<Any?>()
    private var selectedIndex = -1

    // Item data-binding variable id is 4.
    private val adapter = TypedListAdapter(
        ItemType(String::class.java, R.layout.item_feedback, ItemBinder({ _, item ->
            if (!selectedItems.remove(item)) selectedItems.add(item)
        }, 4))
    )

    private class FeedbackContentBinder(private val activity: FragmentActivity) {
        operator fun invoke(): FeedbackBinding =
            ViewBindingHelper.bindContentView(activity, "contentView()", FeedbackBinding::class.java)
    }

    /**
     * Sets the click listener when a callback is given, then stores the item in the data-binding
     * variable itemId. A view without data binding keeps only the listener.
     */
    private class ItemBinder(
        private val onClick: ((ItemHolder, Any?) -> Unit)?,
        private val itemId: Int,
    ) : (ItemHolder, Any?) -> Unit {
        override fun invoke(holder: ItemHolder, item: Any?) {
            // Inside run the receiver is onClick, so invoke here calls the callback, not this
            // method.
            onClick?.run {
                holder.itemView.setOnClickListener { invoke(holder, item) }
            }
            val itemBinding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
            itemBinding.setVariable(itemId, item)
        }
    }

    override fun initView() {
        initStatusBar()
        ActivityTracker.onClickTrack(binding.txtContact, "about")

        // Questions keep the order of the string array resource.
        val items = resources.getStringArray(R.array.main_feedback_video_item)
        questionList = items.toList()
        val tipRes = R.string.common_input_tip_count

        binding.apply {
            recyclerView.layoutManager = GridLayoutManager(this@FeedbackActivity, 3)
            // Items are spaced by 15 dp, converted to pixels for this device.
            val spaceItem = SpaceItemDecoration(
                DimenUtils.dpToPx(resources, 15).toInt()
            )
            recyclerView.addItemDecoration(spaceItem)
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            adapter.setItems(questionList)
            btnSubmit.debounceClick(5000L) {
                ClickHandler(this@FeedbackActivity, binding, 4).invoke(it)
            }
            txtContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // For example, 12 characters put 12 into the counter format and enable submit at
                // full alpha. Empty text disables it at half alpha.
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    txtCount.text = String.format(getString(tipRes), length)
                    btnSubmit.isEnabled = length > 0
                    btnSubmit.alpha = if (length > 0) 1f else 0.5f
                }
            })
            // This matches an empty field. The searchKey setText below fires the watcher, which
            // re-enables submit.
            btnSubmit.isEnabled = false
            btnSubmit.alpha = 0.5f
            txtCount.text = String.format(getString(tipRes), 0)
            // A key of only spaces counts as blank and leaves the field empty.
            if (!searchKey.isBlank()) {
                txtContent.setText(searchKey)
            }
            txtLogin.visibility =
                if (!RemoteConfig.displayExchange) View.GONE else View.VISIBLE
            val link = ExchangeStore.getLink()
            // The link is used as the tracking tag, or "about" when it is empty.
            ActivityTracker.onClickTrack(txtLogin, link.ifEmpty { "about" })
        }
    }
}
