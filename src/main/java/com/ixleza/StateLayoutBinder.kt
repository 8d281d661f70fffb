/*
 * Configures one state view of a StateLayout as either a loading screen or an error screen, chosen
 * by the fixed kind integer given at construction. Because the class is a Function1 over
 * StateLayout, an instance can be passed wherever a (StateLayout) -> Unit callback is expected.
 * Each call asks the layout for a view built by StateViewFactory, then sets that view's text
 * color, message, image and button. Loading variants show config.loadingImage and hide the button.
 * Error variants show config.errorImage and a retry button wired to config.retryListener.
 * StateConfig supplies the shared images and listener, while kind only picks the factory argument
 * and which reset and color calls run.
 */
package com.ixleza

import android.view.View
import com.c.ui.state.SimpleStateView
import com.c.ui.state.StateLayout
import com.kkdyD20462260831.t030919.R
import com.state.StateConfig
import com.app.StateViewFactory
import com.app.StateViewFactory as LayoutViewFactory

// Builds and styles the loading or error view of a StateLayout; kind selects the screen variant.
class StateLayoutBinder(private val stateConfig: StateConfig, private val kind: Int) : Function1<StateLayout, Unit> {
    /**
     * Runs the single branch that matches kind and returns nothing; all effects land on the view
     * that obtainStateView hands back. Each branch casts that view to SimpleStateView, so a
     * factory that yields another type makes the cast throw ClassCastException before any styling
     * happens.
     */
    override fun invoke(state: StateLayout) {
        // stateConfig is read once into a local, so every call within a branch uses the same
        // images and listener.
        val config = stateConfig
        // kind is not passed straight to the factory, because the second StateViewFactory argument
        // differs by branch. For example, kind 1 uses 2, kind 2 uses 1, kind 5 uses 7 and kind 21
        // uses 25. Any change to one mapping must therefore be checked against the whole table.
        when (kind) {
            // No resetViews or resetStyle runs here, so whatever the obtained view already held
            // stays in place, apart from the color, message, image and button set below.
            0 -> (state.obtainStateView(LayoutViewFactory(state, 0)) as SimpleStateView).run {
                setTextColor(R.color.textSecondary)
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                // The listener is cast to View.OnClickListener. If config.retryListener holds
                // another type, this cast throws ClassCastException, and a null value fails the
                // non-null cast as well.
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            // Loading variant: resetStyle runs first, then the secondary text color, loading
            // message and loading image are applied, and the button is hidden.
            1 -> (state.obtainStateView(LayoutViewFactory(state, 2)) as SimpleStateView).run {
                resetStyle()
                setTextColor(R.color.textSecondary)
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                // Loading variants call hideButton, so config.retryListener is neither read nor
                // cast on these paths.
                hideButton()
            }
            2 -> (state.obtainStateView(LayoutViewFactory(state, 1)) as SimpleStateView).run {
                resetStyle()
                setTextColor(R.color.textSecondary)
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            // Kinds 3, 4, 7 through 22, 25 and 26, plus the three that follow them, call
            // resetViews before any styling. Kinds 1, 2, 23 and 24 only call resetStyle.
            3 -> (state.obtainStateView(LayoutViewFactory(state, 4)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setTextColor(R.color.textSecondary)
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            // In this branch setTextColor runs before resetStyle, the reverse of kind 3; kinds 9,
            // 24 and 26 use the same order. Whether the color survives therefore depends on what
            // resetStyle changes.
            4 -> (state.obtainStateView(LayoutViewFactory(state, 3)) as SimpleStateView).run {
                resetViews()
                setTextColor(R.color.textSecondary)
                resetStyle()
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            // Like kind 0, kinds 5 and 6 skip both reset calls and keep the app's textSecondary
            // color.
            5 -> (state.obtainStateView(LayoutViewFactory(state, 7)) as SimpleStateView).run {
                setTextColor(R.color.textSecondary)
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            6 -> (state.obtainStateView(LayoutViewFactory(state, 5)) as SimpleStateView).run {
                setTextColor(R.color.textSecondary)
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            // Kinds 7 through 12 and 21 through 26 use the framework color android.R.color.white
            // instead of the app's textSecondary.
            7 -> (state.obtainStateView(LayoutViewFactory(state, 8)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setTextColor(android.R.color.white)
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            8 -> (state.obtainStateView(LayoutViewFactory(state, 9)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setTextColor(android.R.color.white)
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            9 -> (state.obtainStateView(LayoutViewFactory(state, 11)) as SimpleStateView).run {
                resetViews()
                setTextColor(android.R.color.white)
                resetStyle()
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            10 -> (state.obtainStateView(LayoutViewFactory(state, 10)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setTextColor(android.R.color.white)
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            11 -> (state.obtainStateView(LayoutViewFactory(state, 12)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setTextColor(android.R.color.white)
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            12 -> (state.obtainStateView(LayoutViewFactory(state, 13)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setTextColor(android.R.color.white)
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            // Kinds 13 through 20, along with 27, 28 and the fallback, set no text color at all,
            // so the text keeps whatever color the view has after the reset calls.
            13 -> (state.obtainStateView(LayoutViewFactory(state, 15)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            14 -> (state.obtainStateView(LayoutViewFactory(state, 14)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            15 -> (state.obtainStateView(LayoutViewFactory(state, 17)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            16 -> (state.obtainStateView(LayoutViewFactory(state, 16)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            17 -> (state.obtainStateView(LayoutViewFactory(state, 18)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            18 -> (state.obtainStateView(LayoutViewFactory(state, 19)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            19 -> (state.obtainStateView(LayoutViewFactory(state, 20)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            20 -> (state.obtainStateView(LayoutViewFactory(state, 21)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            // The factory arguments jump here: kind 21 maps to 25, kind 22 to 26, and so on up to
            // kind 25, which maps to 29. Across the whole table, factory arguments 6 and 22
            // through 24 are never passed.
            21 -> (state.obtainStateView(LayoutViewFactory(state, 25)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setTextColor(android.R.color.white)
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            22 -> (state.obtainStateView(LayoutViewFactory(state, 26)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setTextColor(android.R.color.white)
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            // Kinds 23 and 24 call resetStyle but not resetViews, so views added earlier to the
            // obtained state view are left as they were.
            23 -> (state.obtainStateView(LayoutViewFactory(state, 27)) as SimpleStateView).run {
                resetStyle()
                setTextColor(android.R.color.white)
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            24 -> (state.obtainStateView(LayoutViewFactory(state, 28)) as SimpleStateView).run {
                setTextColor(android.R.color.white)
                resetStyle()
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            25 -> (state.obtainStateView(LayoutViewFactory(state, 29)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setTextColor(android.R.color.white)
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            // StateViewFactory here is the same class as LayoutViewFactory, imported under two
            // names. Kind 26 therefore builds with argument 0 exactly as kind 0 does, yet applies
            // white text and both resets. Kinds 27 and 28 likewise reuse arguments 1 and 2, the
            // same ones kinds 2 and 1 use.
            26 -> (state.obtainStateView(StateViewFactory(state, 0)) as SimpleStateView).run {
                resetViews()
                setTextColor(android.R.color.white)
                resetStyle()
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            27 -> (state.obtainStateView(StateViewFactory(state, 1)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
            28 -> (state.obtainStateView(StateViewFactory(state, 2)) as SimpleStateView).run {
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_error)
                setImage(config.errorImage)
                showButton(true, R.string.state_default_btn_retry, config.retryListener as View.OnClickListener)
            }
            else -> (state.obtainStateView(StateViewFactory(state, 3)) as SimpleStateView).run {
                // Any kind outside 0 through 28, including negative values, lands here. It gets a
                // loading view from factory argument 3, the same argument kind 4 uses, with no
                // text color set.
                resetViews()
                resetStyle()
                setMessage(R.string.state_default_loading)
                setImage(config.loadingImage)
                hideButton()
            }
        }
    }
}
