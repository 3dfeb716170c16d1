package com.gartebex.domain

/** The user logged out. */
class LogoutEvent
