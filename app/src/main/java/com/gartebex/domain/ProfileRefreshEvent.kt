package com.gartebex.domain

/** The profile changed and should be shown again. */
class ProfileRefreshEvent
