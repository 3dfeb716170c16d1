/*
 * Keeps the chosen payment method in binary preferences, writing and reading the four fields in
 * one fixed order that both methods must share.
 */
package com.gartebex.models.preferences

import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable
import com.ironz.binaryprefs.serialization.serializer.persistable.io.DataInput
import com.ironz.binaryprefs.serialization.serializer.persistable.io.DataOutput

/** The payment method kept in the preferences; the same four fields as the network model. */
data class PaymentMethodPreferenceModel(
    var kind: String = "",
    var id: Long? = null,
    var name: String? = null,
    var details: String? = null
) : Persistable {

    override fun writeExternal(out: DataOutput) {
        out.writeString(kind)
        // A flag before the id keeps null apart from a real 0; 0 is written as filler when id is
        // null, so the layout never changes.
        out.writeBoolean(id != null)
        out.writeLong(id ?: 0L)
        out.writeString(name)
        out.writeString(details)
    }

    override fun readExternal(input: DataInput) {
        // A kind that reads back as null becomes an empty string.
        kind = input.readString() ?: ""
        val hasId = input.readBoolean()
        // The long is read even when the flag is false, to consume the filler and stay aligned
        // with the fields after it.
        val storedId = input.readLong()
        id = if (hasId) storedId else null
        name = input.readString()
        details = input.readString()
    }

    override fun deepClone(): Persistable = copy()
}
