package com.player.ui

/** The ad video page's handling of the screen's events (kind 0): any event (signed in, left) releases the player. */
class FragmentCallbacks(private val fragment: MkVideoFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = ActionDispatcher(fragment, 0).invoke(event)
}
