// Stand-in for Zendesk's support SDK (not served by any registry here): only the builder of the new ticket screen.
package zendesk.support.request

object RequestActivity {
    @JvmStatic
    fun builder(): RequestUiConfig.Builder = RequestUiConfig.Builder()
}
