package `is`.abide.api.model

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * The signed-in account as the Volley API reads it; the same JSON as the Retrofit account. The
 * fields set after building (names, notification settings) are recorded in changeSet, which is
 * what an update sends.
 */
class Account {
    var id: String = ""
    var href: String = ""
    var hrefNew: String = ""
    var email: String = ""
    var premiumAccess = false
    var trialEndedAt: Date? = null
    var accessType: String = ""
    var journalEntriesHref: String = ""
    var favoritesHref: String = ""
    var plansHref: String = ""
    var currentPlanHref: String = ""
    var activityUrl: String = ""
    private var json = JSONObject()
    private val changes = JSONObject()

    var firstName: String = ""
        set(value) {
            field = value
            changes.put("firstName", value)
        }
    var lastName: String = ""
        set(value) {
            field = value
            changes.put("lastName", value)
        }
    var notificationSettings: MutableList<NotificationSetting>? = null
        set(value) {
            field = value
            changes.put("notificationSettings", settingsToJson(value))
        }

    val changeSet: ChangeSet
        get() = object : ChangeSet {
            override fun toJSONObject(): JSONObject = JSONObject(changes.toString())
        }

    /**
     * Replaces the setting of the same channel, or adds it when the account has none yet.
     */
    fun setNotificationSettingByChannel(channel: String, setting: NotificationSetting) {
        setting.channel = channel
        val settings = notificationSettings?.filter { it.channel != channel }.orEmpty().toMutableList()
        settings.add(setting)
        notificationSettings = settings
    }

    /**
     * The JSON the account was built from, with the recorded changes on top.
     */
    fun toJSONObject(): JSONObject {
        val result = JSONObject(json.toString())
        changes.keys().forEach { result.put(it, changes.get(it)) }
        return result
    }

    private class AccountBuilder : AbstractBuilder<Account>() {
        override fun createArray(arraySize: Int): Array<Account?> = arrayOfNulls(arraySize)

        override fun buildFromJson(json: JSONObject): Account {
            val account = Account()
            account.json = JSONObject(json.toString())
            account.id = json.optString("id")
            account.href = json.optString("href")
            account.hrefNew = json.optString("hrefNew")
            account.email = json.optString("email")
            account.premiumAccess = json.optBoolean("premiumAccess")
            account.trialEndedAt = json.optJSONObject("trial")?.optString("endedAt")?.let { JSONDate(it).date }
            account.accessType = json.optString("accessType")
            account.journalEntriesHref = json.optJSONObject("journalEntries")?.optString("href") ?: ""
            account.favoritesHref = json.optJSONObject("favorites")?.optString("href") ?: ""
            account.plansHref = json.optJSONObject("plans")?.optString("href") ?: ""
            account.currentPlanHref = json.optJSONObject("currentPlan")?.optString("href") ?: ""
            account.activityUrl = json.optJSONObject("history")?.optString("href") ?: ""
            // Read into the backing fields, so building records no changes.
            account.readNames(json.optString("firstName"), json.optString("lastName"))
            account.readSettings(json.optJSONArray("notificationSettings"))
            return account
        }
    }

    private fun readNames(first: String, last: String) {
        firstName = first
        lastName = last
        changes.remove("firstName")
        changes.remove("lastName")
    }

    private fun readSettings(array: JSONArray?) {
        if (array == null) return
        notificationSettings = (0 until array.length()).map {
            val item = array.getJSONObject(it)
            NotificationSetting(
                item.optString("channel").ifEmpty { null },
                if (item.has("isOn")) item.optBoolean("isOn") else null,
                item.optInt("timeOfDay", 28800)
            )
        }.toMutableList()
        changes.remove("notificationSettings")
    }

    companion object {
        private val BUILDER = AccountBuilder()

        @JvmStatic
        fun getBuilder(): Builder<Account> = BUILDER

        private fun settingsToJson(settings: List<NotificationSetting>?): JSONArray {
            val array = JSONArray()
            settings?.forEach {
                array.put(JSONObject().put("channel", it.channel).put("isOn", it.isOn).put("timeOfDay", it.timeOfDay))
            }
            return array
        }
    }
}

/** The account's id, for the Kotlin callers that ask for it as a getter (the player's events). */
fun Account.getId(): String = id
