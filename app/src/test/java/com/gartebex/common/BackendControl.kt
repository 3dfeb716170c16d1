package com.gartebex.common

import backend.BackendStub
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.function.Function

/** The stand-in's answers are changed here as a real backend's would change: an error answer, another service. */
internal object BackendControl {

    /** Makes the stand-in answer `route` ("GET addresses/geocode") with its error form until the returned call undoes it. */
    @Suppress("UNCHECKED_CAST")
    fun answerError(backend: BackendStub, route: String, code: Int, message: String): () -> Unit {
        val field = BackendStub::class.java.getDeclaredField("routes").apply { isAccessible = true }
        val routes = field.get(backend) as MutableMap<String, Function<Any?, Any?>>
        val original = routes.getValue(route)
        val error = Class.forName("backend.BackendStub\$ApiError").getDeclaredConstructor(Int::class.java, String::class.java)
            .apply { isAccessible = true }
        routes[route] = Function { throw error.newInstance(code, message) as RuntimeException }
        return { routes[route] = original }
    }

    /** The map engines the service names, first one used by the app. */
    fun setServiceMaps(backend: BackendStub, vararg maps: String) {
        seed(backend).getAsJsonObject("city").add("maps", JsonArray().apply { maps.forEach { add(it) } })
    }

    /** The stand-in's data (tariffs, drivers, the accounts' opening balance), read afresh by each answer. */
    fun seed(backend: BackendStub): JsonObject =
        BackendStub::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(backend) as JsonObject
}
