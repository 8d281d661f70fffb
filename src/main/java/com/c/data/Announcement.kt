package com.c.data

/** A home-screen announcement; confirming it opens [linkUrl], when there is one. */
data class Announcement(val linkUrl: String = "")
