/*
 * Declares the app's remote API contract: most request methods take their inputs, a BaseCallback
 * typed to the parsed result, and a nullable tag of the kind cancelRequestsByTag accepts, so
 * callers can group requests they may want to cancel. Results and failures arrive through the
 * nested Callback pair, with failures as AbideApiError. Besides requests, the interface exposes
 * base URLs and Uris for web pages and builds API URLs from a path.
 */
package `is`.abide.api

import android.net.Uri

import `is`.abide.api.model.Account
import `is`.abide.api.model.Author
import `is`.abide.api.model.ChangeSet
import `is`.abide.api.model.Device
import `is`.abide.api.model.Event
import `is`.abide.api.model.HistoryItem
import `is`.abide.api.model.JournalEntry
import `is`.abide.api.model.PagedResponse
import `is`.abide.api.model.Plan
import `is`.abide.api.model.PlanPart
import `is`.abide.api.model.Prayer
import `is`.abide.api.model.Topic
import `is`.abide.api.model.Session
import `is`.abide.journal.JournalEntries
import `is`.abide.lists.AbideList

interface AbideApi {

    fun updateJournalEntry(href: String, changeSet: ChangeSet, callback: BaseCallback<JournalEntry>, tag: String?)
    fun deleteJournalEntry(href: String, callback: BaseCallback<*>, tag: String?)
    fun getPrayer(href: String, callback: BaseCallback<Prayer>, tag: String?)
    fun getPlan(planUrl: String, callback: BaseCallback<Plan>, tag: String?)
    fun getPlans(plansUrl: String, callback: BaseCallback<Array<Plan>>, tag: String?)
    fun getTopics(callback: BaseCallback<Array<Topic>>, tag: String?)
    fun getAccountActivities(href: String, callback: BaseCallback<Array<HistoryItem>>, tag: String?)
    fun updatePlan(planUrl: String, plan: Plan, callback: BaseCallback<Plan>, tag: String?)
    fun updatePart(partUrl: String, part: PlanPart, callback: BaseCallback<PlanPart>, tag: String?)
    fun getPrayers(href: String, callback: BaseCallback<PagedResponse>, tag: String?)
    fun getAuthor(authorUrl: String, callback: BaseCallback<Author>, tag: String?)
    fun logout(callback: BaseCallback<*>, tag: String?)
    fun oldLogin(email: String, password: String, callback: BaseCallback<Session>, tag: String?)
    fun getJournalEntries(href: String, callback: BaseCallback<JournalEntries>, tag: String?)
    fun getJournalEntry(href: String, callback: BaseCallback<JournalEntry>, tag: String?)
    fun cancelRequestsByTag(tag: String)
    fun resetPassword(email: String, callback: BaseCallback<*>, tag: String?)
    fun getAccount(href: String, callback: BaseCallback<Account>, tag: String?)
    fun getFavorites(href: String, callback: BaseCallback<AbideList>, tag: String?)
    fun updateAccount(href: String, updatedAccount: Account, callback: BaseCallback<Account>, tag: String?)
    /**
     * Only href and the callback are required; every token or id argument is nullable, so the call
     * can send any subset of them.
     */
    fun updateAccountPurchaseToken(href: String, appsflyerId: String?, advertisingId: String?, packageName: String?, purchaseToken: String?, productId: String?, callback: BaseCallback<Account>, tag: String?)
    /**
     * Unlike the other calls, the callback here is nullable, so a caller can delete the account
     * without listening for the outcome.
     */
    fun deleteAccount(callback: BaseCallback<*>?, tag: String?)
    fun updateFavorites(href: String, changeSet: ChangeSet, callback: BaseCallback<AbideList>, tag: String?)
    /**
     * Takes neither a callback nor a tag, so the caller gets no success or error report for the
     * event.
     */
    fun sendEvent(event: Event)
    fun getDevice(deviceId: String, callback: BaseCallback<Device>, tag: String?)
    fun getApiBaseUrl(path: String): String
    val webBaseUrl: String
    val blogUri: Uri
    val feedbackUri: Uri
    val stripeUri: Uri
    val faqUrl: String
    /**
     * The tag here is non-null, unlike every other request method in this interface.
     */
    fun performSearch(query: String, callback: BaseCallback<Array<Prayer>>, tag: String)

    /**
     * BaseCallback implements this pair, and IdlingCallback wraps an instance of it.
     */
    interface Callback<T> {
        fun onSuccess(response: T)
        fun onError(error: AbideApiError)
    }

    companion object {
        val LOG_LOGGED_BY_ANDROID = "android"
    }
}
