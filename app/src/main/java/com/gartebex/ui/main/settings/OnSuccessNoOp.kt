/*
 * A success callback that ignores the returned ServiceModel, for requests whose result is not
 * used.
 */
package com.gartebex.ui.main.settings

import com.gartebex.models.ui.ServiceModel as ServiceInfo

internal object OnSuccessNoOp : (ServiceInfo) -> Unit {
    override fun invoke(result: ServiceInfo) {
        // no op
    }
}
