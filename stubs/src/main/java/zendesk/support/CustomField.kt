// Stand-in for Zendesk's support SDK (not served by any registry here): a custom ticket field, an id and its value.
package zendesk.support

class CustomField(val id: Long, val value: String)
