/*
 * Maps caseId to one of many unrelated callbacks, each casting the stored target and the invoked
 * value to the types that case expects, so a mismatched pairing fails with ClassCastException. The
 * cases release a fragment's video player, build and format kotlinx.serialization descriptors for
 * a polymorphic serializer, select a discover tab from a navigation string, open a route and close
 * a dialog, close popups, scroll a list back to the top, and render a type projection as text.
 */
package com.player.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.jalnenor.ScrollListBinding
import com.lanberio.ErrorLogger as LogUtil
import com.dialog.PlayLogDialog
import com.dialog.SecurityPhoneDialog
import com.dialog.TradeWayDialog
import com.discover.DiscoverFragment
import com.discover.handleDisTab
import com.google.android.material.appbar.AppBarLayout
import com.popup.AlertPopup
import com.popup.BannerPopup
import com.popup.HintPopup
import com.popup.InfoPopup
import com.popup.MessagePopup
import com.popup.NoticePopDefaultView
import com.popup.PopupCover
import com.popup.PopupOAD
import com.popup.PromptPopup
import com.popup.SimplePopup
import com.router.Checks as Router
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import xyz.doikki.videoplayer.player.BaseVideoView

class ActionDispatcher(val target: Any, val caseId: Int) : (Any?) -> Any? {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(v: Any?): Any? = when (caseId) {
        0, -> {
                val mkVideoFragment = target as MkVideoFragment
                // mVideoView is lateinit and may not have been set yet
                val videoView: BaseVideoView<*>? = try {
                    mkVideoFragment.videoView
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (videoView != null) {
                    // Pause is attempted only while playing, and release follows whenever a view
                    // exists.
                    if (videoView.isPlaying) {
                        videoView.pause()
                    }
                    videoView.release()
                }
                Unit
            }
        1, -> {
                val classTypeParameter = v as ClassSerialDescriptorBuilder
                // Descriptor builder: two elements are declared, a string type name followed by a
                // contextual value named after the base class; for a base class Shape the value
                // descriptor is named kotlinx.serialization.Polymorphic<Shape>.
                classTypeParameter.element("type", String.serializer().descriptor)
                val serializer = target as PolymorphicSerializer<*>
                classTypeParameter.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">", SerialKind.CONTEXTUAL))
                Unit
            }
        2, -> {
                val index = v as Int
                // Returns the element at index v as name: serial name; index 0 of the descriptor
                // built above gives type: kotlin.String.
                val obj = target as SerialDescriptor
                "${obj.getElementName(index)}: ${obj.getElementDescriptor(index).serialName}"
            }
        3, -> {
                val nav = v as String
                // Branches are tested in order, so a string holding both netflix and rank maps to
                // 1; a nav containing rank and disTab selects tab 3 and then also runs
                // handleDisTab.
                val tabIndex = when {
                    "netflix" in nav -> 1
                    "topic" in nav -> 2
                    "rank" in nav -> 3
                    else -> 0
                }
                LogUtil.logInt(tabIndex, "discover tabIndex ")
                val discoverFragment = target as DiscoverFragment
                // Selection is skipped when the tab is already current, and getTabAt returns null
                // for a position the layout lacks, so nothing is selected then.
                if (tabIndex != discoverFragment.tabLayout.selectedTabPosition) {
                    discoverFragment.tabLayout.getTabAt(tabIndex)?.select()
                }
                if ("disTab" in nav) {
                    // handleDisTab runs as a coroutine in the fragment's lifecycle scope, so it is
                    // cancelled when that scope ends.
                    discoverFragment.lifecycleScope.launch { handleDisTab(nav) }
                }
                Unit
            }
        4, -> {
                // Dialog clicks: the route opens with an empty bundle using the clicked view's
                // context, and only then is the dialog dismissed; this case also clears content
                // first.
                val view = v as View
                val context = view.context
                val bundle = Bundle()
                val uri = Uri.parse("sb/security_phone")
                Router.navigate(context, uri, bundle, null)
                val rechargeDialog = target as SecurityPhoneDialog
                rechargeDialog.content = ""
                rechargeDialog.dismiss()
            }
        5, -> {
                val view = v as View
                val context = view.context
                val bundle = Bundle()
                val uri = Uri.parse("sb/play_log")
                Router.navigate(context, uri, bundle, null)
                val rechargeDialog = target as PlayLogDialog
                rechargeDialog.dismiss()
            }
        6, -> {
                val view = v as View
                val context = view.context
                val bundle = Bundle()
                val uri = Uri.parse("sb/trade_way")
                Router.navigate(context, uri, bundle, null)
                val rechargeDialog = target as TradeWayDialog
                rechargeDialog.dismiss()
            }
        7 -> {
                // onConfirm runs before dismiss, so the confirm callback executes while the popup
                // is still open.
                val noticePopDefaultView = target as NoticePopDefaultView
                noticePopDefaultView.onConfirm.invoke()
                noticePopDefaultView.dismiss()
            }
        // These cases only dismiss their popup and return whatever dismiss returns.
        8 -> (target as InfoPopup).dismiss()
        9 -> (target as MessagePopup).dismiss()
        10 -> (target as HintPopup).dismiss()
        11 -> (target as PromptPopup).dismiss()
        12 -> (target as AlertPopup).dismiss()
        13 -> (target as BannerPopup).dismiss()
        14 -> (target as SimplePopup).dismiss()
        15 -> (target as NoticePopDefaultView).dismiss()
        16 -> {
                val popupCover = target as PopupCover
                // clicked is set before dismiss, so anything run during dismissal already sees it
                // as true.
                popupCover.clicked = true
                popupCover.dismiss()
            }
        17 -> {
                val popupOAD = target as PopupOAD
                popupOAD.dismiss()
            }
        18 -> {
                val view = v as View
                val fragment = target as ScrollListBinding
                // Scroll to top: the list jumps to position 0, and a nonzero AppBarLayout behavior
                // offset is reset to 0, expanding the app bar; other behavior types are left
                // alone.
                fragment.recyclerView.scrollToPosition(0)
                val appBarLayout = fragment.appBar
                val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior
                if (behavior is AppBarLayout.Behavior) {
                    if (behavior.topAndBottomOffset != 0) {
                        behavior.topAndBottomOffset = 0
                    }
                }
                // 8 is the value of View.GONE, so the clicked view is hidden.
                view.visibility = 8
                Unit
            }
        else -> {
                // Type projection text: a null variance marks a star projection and yields *;
                // otherwise the type string is prefixed by its variance, so OUT on kotlin.String
                // gives out kotlin.String and INVARIANT gives the bare type.
                val typeReference = v as KTypeProjection
                val variance = typeReference.variance
                if (variance == null) {
                    "*"
                } else {
                    val type = typeReference.type
                    val typeDescr = type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeDescr
                        KVariance.IN -> "in ".plus(typeDescr)
                        KVariance.OUT -> "out ".plus(typeDescr)
                    }
                }
            }
    }
}
