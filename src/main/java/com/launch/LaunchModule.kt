package com.launch

/** The launch (splash) module; AppConfigSupplier kind 18 is its no-op initialiser. */
object LaunchModule
