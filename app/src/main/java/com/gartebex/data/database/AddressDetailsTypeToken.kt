/*
 * Holds AddressDetails as a Gson type, which AddressJsonConverter parses against.
 */
package com.gartebex.data.database

import com.gartebex.model.network.AddressDetails
import com.google.gson.reflect.TypeToken

class AddressDetailsTypeToken : TypeToken<AddressDetails>()
