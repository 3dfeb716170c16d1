package com.gartebex.domain

import com.gartebex.models.ui.ServiceModel

/** The service the client is served by was loaded or changed. */
data class CurrentService(val service: ServiceModel)
