package com.gartebex.ui.main.hitchhiking.createTicket

import com.gartebex.models.ui.AddressItem
import com.gartebex.ui.main.hitchhike.AddressPickerSheet

/** A picked suggestion becomes the ticket's address and closes the sheet. */
class OriginSelectListener(
    private val fragment: HitchhikingCreateTicketFragment,
    private val sheet: AddressPickerSheet
) : (AddressItem) -> Unit {
    override fun invoke(address: AddressItem) {
        sheet.dismiss()
        fragment.presenter.selectOrigin(address)
    }
}
