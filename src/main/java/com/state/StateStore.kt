package com.state

/** Page states kept by key across re-creation. */
class StateStore {
    val states = HashMap<String, Any?>()
}
