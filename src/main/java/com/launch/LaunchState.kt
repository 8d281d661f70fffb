package com.launch

/** The state of one launch, as AppConfigSupplier kind 20 creates it. */
class LaunchState
