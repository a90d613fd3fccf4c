/*
 * Session model: the access token and its account. The builder reads both, and toJSONObject writes
 * them back. The account's part includes any changes recorded since it was built.
 */
package `is`.abide.api.model

import org.json.JSONObject

/**
 * A signed-in session: the access token sent as Prayer-Access and the account it belongs to.
 */
class Session {
    var accessToken: String = ""
    var account: Account = Account()

    fun toJSONObject(): JSONObject =
        JSONObject().put("accessToken", accessToken).put("account", account.toJSONObject())

    private class SessionBuilder : AbstractBuilder<Session>() {
        override fun createArray(arraySize: Int): Array<Session?> = arrayOfNulls(arraySize)

        override fun buildFromJson(json: JSONObject): Session {
            val session = Session()
            session.accessToken = json.optString("accessToken")
            // A missing account object is built from an empty one, so account is never null, only
            // filled with empty values.
            session.account = Account.getBuilder().buildFromJson(json.optJSONObject("account") ?: JSONObject())
            return session
        }
    }

    companion object {
        private val BUILDER = SessionBuilder()

        @JvmStatic
        fun getBuilder(): Builder<Session> = BUILDER
    }
}
