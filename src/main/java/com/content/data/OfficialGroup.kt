package com.content.data

/** An official group (chat or channel): its title, link and a line about it. */
data class OfficialGroup(val title: String = "", val url: String = "", val descText: String = "")
