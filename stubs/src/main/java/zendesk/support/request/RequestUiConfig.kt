// Stand-in for Zendesk's support SDK (not served by any registry here): the builder of a new ticket screen's
// configuration, which keeps the custom fields it is given. No ticket screen or Zendesk server is behind it.
package zendesk.support.request

import zendesk.support.CustomField

class RequestUiConfig {
    class Builder {
        var customFields: List<CustomField> = emptyList()
            private set

        fun withCustomFields(fields: List<CustomField>): Builder = apply { customFields = fields }
    }
}
