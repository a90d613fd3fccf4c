/*
 * Builds a Zendesk support-request screen configuration whose ticket custom fields are filled in
 * with app, device and account details. The property is computed on each read, so each value
 * reflects Build and AbideServices at that moment. The caller finishes and launches the returned
 * builder.
 */
package `is`.abide.ui.newimpl.settings

import android.os.Build
import `is`.abide.core.AbideServices
import zendesk.support.CustomField
import zendesk.support.request.RequestActivity
import zendesk.support.request.RequestUiConfig

class ZendeskManager {

    /**
     * Each constant is the numeric id of a Zendesk ticket custom field that a value is attached
     * to.
     */
    companion object {
        private const val CUSTOM_FIELD_EMAIL_AMEN: Long = 1500007792162
        private const val CUSTOM_FIELD_APP_VERSION_ABIDE: Long = 360009414553
        private const val CUSTOM_FIELD_APP_VERSION_AMEN: Long = 1500007725621
        private const val CUSTOM_FIELD_DEVICE_MODEL_ABIDE: Long = 360009511234
        private const val CUSTOM_FIELD_DEVICE_MODEL_AMEN: Long = 1900000435825
        private const val CUSTOM_FIELD_OS_VERSION_ABIDE: Long = 360042715093
        private const val CUSTOM_FIELD_OS_VERSION_AMEN: Long = 360042715093
        private const val CUSTOM_FIELD_ACCOUNT_ID_ABIDE: Long = 8419441789459
        private const val CUSTOM_FIELD_ACCOUNT_ID_AMEN: Long = 1900000435845
        private const val CUSTOM_FIELD_EMAIL_ABIDE: Long = 360040409233
        private const val CUSTOM_FIELD_DEVICE_ID_ABIDE: Long = 8419446507027
        private const val CUSTOM_FIELD_DEVICE_ID_AMEN: Long = 8419447643283
    }

    /**
     * A new builder is made on each access, so it should be read after the account and device id
     * are set in AbideServices. If account.id, email or deviceId is null, toString() sends the
     * text "null" instead of failing. The model field joins manufacturer and model, for example
     * "Acme" and "X1" give "Acme X1". The OS field for release "13" and SDK 33 reads "Release:13
     * SDK:33".
     */
    val newTicketScreen: RequestUiConfig.Builder
        get() = RequestActivity.builder()
            .withCustomFields(
                mutableListOf(
                    CustomField(CUSTOM_FIELD_APP_VERSION_ABIDE, "3.37.5"),
                    CustomField(
                        CUSTOM_FIELD_DEVICE_MODEL_ABIDE,
                        Build.MANUFACTURER + " " + Build.MODEL
                    ),
                    CustomField(
                            CUSTOM_FIELD_OS_VERSION_ABIDE,
                        "Release:" + Build.VERSION.RELEASE + " SDK:" + Build.VERSION.SDK_INT
                    ),
                    CustomField(CUSTOM_FIELD_ACCOUNT_ID_ABIDE, AbideServices.get().account.id.toString()),
                    CustomField(CUSTOM_FIELD_EMAIL_ABIDE, AbideServices.get().account.email.toString()),
                    CustomField(CUSTOM_FIELD_DEVICE_ID_ABIDE, AbideServices.get().deviceId.toString())
                )
            )
}
