package com.c.data

/** A server line: logic is the API domain, cache the domain of the cached (X-CDN) calls. */
data class LineItem(val name: String = "", val cache: String = "", val logic: String = "")

data class DomainTxtItem(val domain: String)

data class XuPingResult(val domain: String, val ms: Int)

/** A DNS-over-HTTPS choice of the line check screen; the empty id is the system DNS. */
data class Doh(val id: String, val name: String)
