package com.services

/** A service the app registers by name in com.di.ServiceLocator (looked up with NameLookupProvider). */
interface NamedService {
    val name: String
}
