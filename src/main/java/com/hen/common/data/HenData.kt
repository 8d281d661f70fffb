package com.hen.common.data

/** The "Hen" remote config envelope; data may be absent. */
data class HenNullResult<T>(val code: Int = 0, val msg: String = "", val data: T? = null) {
    val isSuccess: Boolean get() = code == 0
}

/** The remote config: TXT-record domains for line lookup and the user-age limit in days. */
data class HenConfig(val txtDomains: List<String> = emptyList(), val userCreatedAtDays: Int = 0)

/** The TXT domains as stored under "mTxtRemote". */
data class HenDomainTxtList(val txtDomains: List<String> = emptyList())
