/*
 * Map screen fragment that reuses BaseMapFragment with its own layout and hands its injected
 * MapImplementationPresenter to the base class through createPresenter.
 */
package com.gartebex.ui.common.map.mapImplementation

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.map.BaseMapFragment

import moxy.presenter.InjectPresenter

class MapImplementationFragment : BaseMapFragment<MapImplementationView, MapImplementationPresenter>(), MapImplementationView {

    override val layoutResId: Int = R.layout.fragment_map_implementation

    @InjectPresenter
    lateinit var presenter: MapImplementationPresenter

    /**
     * Reads the lateinit field, so a call before the field has been bound throws
     * UninitializedPropertyAccessException.
     */
    override fun createPresenter(): MapImplementationPresenter {
        return presenter
    }
}
