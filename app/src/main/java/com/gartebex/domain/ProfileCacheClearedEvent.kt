package com.gartebex.domain

/** The stored profile was cleared. */
class ProfileCacheClearedEvent
