package com.browse

import com.base.BaseFragment
import com.solrenix.film.video.R
import com.state.TabStateHolder

/** The channel's browse page (tab types other than release, topic and netflix_new). */
open class BrowseFragment : BaseFragment(R.layout.fragment_tab_page)

/** The release (上映) page. */
class ReleaseFragment : BaseFragment(R.layout.fragment_tab_page)

/** The topic page. */
class TopicFragment : BaseFragment(R.layout.fragment_tab_page)

/** The new-arrivals page (tab type netflix_new). */
class NewArrivalsFragment : BaseFragment(R.layout.fragment_tab_page)

/** A ranking, by the tag tab id under "rankingId". */
class RankingFragment : BaseFragment(R.layout.fragment_tab_page) {
    val rankingId: String by TabStateHolder()
}

/** A year's page, by the tag tab id under "year". */
class YearFragment : BaseFragment(R.layout.fragment_tab_page) {
    val year: String by TabStateHolder()
}
