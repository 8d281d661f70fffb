package com.services

/** The key under which the app's named services (the main tab pages, by tab name) are in com.di.ServiceLocator. */
interface NamedService
