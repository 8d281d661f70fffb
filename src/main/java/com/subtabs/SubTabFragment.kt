package com.subtabs

import com.base.BaseFragment
import com.solrenix.film.video.R
import com.state.TabStateHolder

/** A sub-tab page, by the tag tab id under "sub". */
class SubTabFragment : BaseFragment(R.layout.fragment_tab_page) {
    val sub: String by TabStateHolder()
}
