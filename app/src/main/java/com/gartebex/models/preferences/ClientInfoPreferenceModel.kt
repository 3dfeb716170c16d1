/*
 * Keeps the client's profile in binary preferences by writing and reading its five fields in one
 * fixed order. readExternal must mirror writeExternal exactly, so adding, removing or reordering a
 * field breaks profiles already stored.
 */
package com.gartebex.models.preferences

import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable
import com.ironz.binaryprefs.serialization.serializer.persistable.io.DataInput
import com.ironz.binaryprefs.serialization.serializer.persistable.io.DataOutput

/** The client's profile as kept in the preferences; an [age] of -1 stands for none. */
data class ClientInfoPreferenceModel(
    var name: String? = null,
    var age: Int = -1,
    var email: String? = null,
    var photoUri: String? = null,
    var gender: String? = null
) : Persistable {

    /**
     * This order is the stored format; readExternal reads the same sequence back.
     */
    override fun writeExternal(out: DataOutput) {
        out.writeString(name)
        out.writeInt(age)
        out.writeString(email)
        out.writeString(photoUri)
        out.writeString(gender)
    }

    override fun readExternal(input: DataInput) {
        name = input.readString()
        age = input.readInt()
        email = input.readString()
        photoUri = input.readString()
        gender = input.readString()
    }

    /**
     * A shallow copy is enough, since every field is a String or an Int.
     */
    override fun deepClone(): Persistable = copy()
}
