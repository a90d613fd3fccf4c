/*
 * Device record. The builder turns a missing or empty id or href into null, so a check for null id
 * covers both cases.
 */
package `is`.abide.api.model

import org.json.JSONObject

/**
 * A registered device; its id is sent as the device profile header.
 */
data class Device(val id: String? = null, val href: String? = null) {

    private class DeviceBuilder : AbstractBuilder<Device>() {
        override fun createArray(arraySize: Int): Array<Device?> = arrayOfNulls(arraySize)

        override fun buildFromJson(json: JSONObject): Device =
            Device(json.optString("id").ifEmpty { null }, json.optString("href").ifEmpty { null })
    }

    companion object {
        private val BUILDER = DeviceBuilder()

        @JvmStatic
        fun getBuilder(): Builder<Device> = BUILDER
    }
}
