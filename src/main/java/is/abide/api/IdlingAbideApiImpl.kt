/*
 * Wraps an AbideApi and forwards each call to it, keeping an Espresso CountingIdlingResource busy
 * while requests are in flight. Most request methods call increment(tag) first, then pass the real
 * API an IdlingCallback that wraps the caller's callback and this object. When the request
 * finishes, that callback reports back through onSuccess or onError, and both call decrement(tag).
 * numRequestsByTag and counter are kept in step, and myCounter mirrors counter only for the log
 * lines. cancelRequestsByTag settles a whole tag at once, so results that arrive after it for that
 * tag no longer change any count.
 */
package `is`.abide.api

import android.net.Uri
import android.util.Log

import androidx.test.espresso.idling.CountingIdlingResource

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
import `is`.abide.api.model.Scene
import `is`.abide.api.model.Session
import `is`.abide.api.model.Topic
import `is`.abide.journal.JournalEntries
import `is`.abide.lists.AbideList

/**
 * Wraps an [AbideApi] and counts pending requests per tag so that Espresso
 * can wait for them through the given [CountingIdlingResource].
 */
class IdlingAbideApiImpl(private val abideApiImpl: AbideApi,
                         private val counter: CountingIdlingResource) : AbideApi,
        IdlingCallback.OnCallbackListener {

    /**
     * These read the wrapped API's values once, when this object is built, and the copies are
     * returned from then on.
     */
    override val webBaseUrl: String = abideApiImpl.webBaseUrl
    override val stripeUri: Uri = abideApiImpl.stripeUri
    override val faqUrl: String = abideApiImpl.faqUrl
    override val feedbackUri: Uri = abideApiImpl.feedbackUri
    override val blogUri: Uri = abideApiImpl.blogUri
    /**
     * Holds the number of requests still counted in counter for each tag. decrement and
     * cancelRequestsByTag check this map so that counter is only lowered for requests that were
     * added here.
     */
    private val numRequestsByTag: MutableMap<String, Int> = mutableMapOf()
    /**
     * Moves in step with counter and is used only in the log messages, so the current total can be
     * seen without asking the idling resource.
     */
    private var myCounter = 0

    /**
     * Called through the IdlingCallback built in each request method below, after the request
     * succeeds.
     */
    override fun onSuccess(tag: String) {
        decrement(tag)
    }

    /**
     * Called in the same way when a request fails. A failure releases its count just as a success
     * does, so a failed request does not leave Espresso waiting.
     */
    override fun onError(tag: String) {
        decrement(tag)
    }

    override fun getApiBaseUrl(path: String): String {
        return abideApiImpl.getApiBaseUrl(path)
    }

    /**
     * Drops the tag's entry and returns how many requests it still had, or 0 if the tag was never
     * counted or is already settled.
     */
    private fun remove(tag: String): Int {
        return numRequestsByTag.remove(tag) ?: 0
    }

    /**
     * Counts the request under its tag, in myCounter and in counter.
     */
    private fun increment(tag: String) {
        // A tag with no entry starts at 0. For example, a second getPrayer call under "feed" while
        // the first is still pending raises "feed" from 1 to 2.
        var num = numRequestsByTag[tag] ?: 0
        num += 1
        numRequestsByTag[tag] = num
        // Each request raises the shared idling counter once, so Espresso waits until every one of
        // them is released.
        counter.increment()
        myCounter++
        Log.e("IDLE", "increment to $myCounter")
    }

    private fun decrement(tag: String) {
        val num = numRequestsByTag[tag]
        Log.e("IDLE", "decrement from $myCounter")
        // If the tag has no entry or its count is 0, nothing is lowered. This happens when a
        // result arrives after cancelRequestsByTag has removed the tag, so the request is never
        // released twice.
        if (num != null && num > 0) {
            numRequestsByTag[tag] = num - 1
            counter.decrement()
            myCounter--
        }
        Log.e("IDLE", "dec to $myCounter")
    }

    /**
     * Cancels the tag's requests in the wrapped API, then releases every count still held for that
     * tag at once.
     */
    override fun cancelRequestsByTag(tag: String) {
        abideApiImpl.cancelRequestsByTag(tag)
        // Because the entry is removed before any late callbacks arrive, their decrement calls
        // find no entry for the tag and change nothing.
        val numRemoved = remove(tag)
        for (i in 0 until numRemoved) {
            // The isIdleNow check stops the loop before counter reaches 0. CountingIdlingResource
            // throws if it is decremented below zero. For example, if "feed" had 2 requests, one
            // already succeeded (leaving 1) and the tag is then cancelled, remove returns 1 and
            // counter drops from 1 to 0.
            if (!counter.isIdleNow) {
                counter.decrement()
                myCounter--
            }
        }
        Log.e("IDLE", "numRemoved $numRemoved")
    }

    /**
     * Like the request methods after it, this counts the request before forwarding it. A response
     * delivered quickly can therefore already find its tag in numRequestsByTag when decrement
     * runs.
     */
    override fun createAccountByEmail(email: String, password: String, callback: BaseCallback<Account>, tag: String) {
        increment(tag)
        // The IdlingCallback is given the caller's callback, its activity and the same tag, so the
        // result can be passed on and the count for the right tag released.
        abideApiImpl.createAccountByEmail(email, password,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getAccount(href: String, callback: BaseCallback<Account>, tag: String) {
        increment(tag)
        abideApiImpl.getAccount(href,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun updateAccount(href: String, updatedAccount: Account,
                               callback: BaseCallback<Account>, tag: String) {
        increment(tag)
        abideApiImpl.updateAccount(href, updatedAccount,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun updateAccountPurchaseToken(href: String, appsflyerId: String,
                                            advertisingId: String, packageName: String,
                                            purchaseToken: String, productId: String,
                                            callback: BaseCallback<Account>, tag: String) {
        // No increment is made here, but the callback is still wrapped. When the wrapped callback
        // finishes, it reaches decrement with this tag.
        abideApiImpl.updateAccountPurchaseToken(href, appsflyerId, advertisingId, packageName,
                purchaseToken, productId,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun login(email: String, password: String, callback: BaseCallback<Session>, tag: String) {
        increment(tag)
        abideApiImpl.login(email, password,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    /**
     * The star-typed callback is wrapped in the same way as the typed ones, so the counting does
     * not depend on the result type.
     */
    override fun logout(callback: BaseCallback<*>, tag: String) {
        increment(tag)
        abideApiImpl.logout(IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun resetPassword(email: String, callback: BaseCallback<*>, tag: String) {
        increment(tag)
        abideApiImpl.resetPassword(email,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun sendMagicLink(email: String, callback: BaseCallback<*>, tag: String) {
        increment(tag)
        abideApiImpl.sendMagicLink(email,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun createDevice(callback: BaseCallback<Device>, tag: String) {
        increment(tag)
        abideApiImpl.createDevice(IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun updateDevice(device: Device, callback: BaseCallback<Device>, tag: String) {
        increment(tag)
        abideApiImpl.updateDevice(device,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getAccountActivities(href: String, callback: BaseCallback<Array<HistoryItem>>, tag: String) {
        increment(tag)
        abideApiImpl.getAccountActivities(href,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    /**
     * Calls that take no URL differ only in their arguments to the wrapped API. The
     * count-then-wrap steps are the same.
     */
    override fun getScenes(callback: BaseCallback<Array<Scene>>, tag: String) {
        increment(tag)
        abideApiImpl.getScenes(IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getPrayers(href: String, callback: BaseCallback<PagedResponse>, tag: String) {
        increment(tag)
        abideApiImpl.getPrayers(href,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getPrayer(href: String, callback: BaseCallback<Prayer>, tag: String) {
        increment(tag)
        abideApiImpl.getPrayer(href,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getPlan(planUrl: String, callback: BaseCallback<Plan>, tag: String) {
        increment(tag)
        abideApiImpl.getPlan(planUrl,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getPart(planPartUrl: String, callback: BaseCallback<PlanPart>, tag: String) {
        increment(tag)
        abideApiImpl.getPart(planPartUrl,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getPlans(plansUrl: String, callback: BaseCallback<Array<Plan>>, tag: String) {
        increment(tag)
        abideApiImpl.getPlans(plansUrl,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun updatePlan(planUrl: String, plan: Plan, callback: BaseCallback<Plan>, tag: String) {
        increment(tag)
        abideApiImpl.updatePlan(planUrl, plan,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun updatePart(partUrl: String, part: PlanPart, callback: BaseCallback<PlanPart>, tag: String) {
        increment(tag)
        abideApiImpl.updatePart(partUrl, part,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getAuthors(callback: BaseCallback<Array<Author>>, tag: String) {
        increment(tag)
        abideApiImpl.getAuthors(IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getTopics(callback: BaseCallback<Array<Topic>>, tag: String) {
        increment(tag)
        abideApiImpl.getTopics(IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getAuthor(authorUrl: String, callback: BaseCallback<Author>, tag: String) {
        increment(tag)
        abideApiImpl.getAuthor(authorUrl,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getDevice(deviceId: String, callback: BaseCallback<Device>, tag: String) {
        increment(tag)
        abideApiImpl.getDevice(deviceId,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    /**
     * This call takes no tag, so the callback is given an empty tag and increment is not called.
     */
    override fun uploadImage(imageBytes: ByteArray, callback: BaseCallback<String>) {
        abideApiImpl.uploadImage(imageBytes,
                IdlingCallback(callback, this, callback.activity, ""))
    }

    override fun performSearch(query: String, callback: BaseCallback<Array<Prayer>>, tag: String) {
        increment(tag)
        abideApiImpl.performSearch(query,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getJournalEntries(href: String, callback: BaseCallback<JournalEntries>, tag: String) {
        increment(tag)
        abideApiImpl.getJournalEntries(href,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getJournalEntry(href: String, callback: BaseCallback<JournalEntry>, tag: String) {
        increment(tag)
        abideApiImpl.getJournalEntry(href,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    /**
     * Journal updates send a ChangeSet with the href. Their pending count is tracked under the
     * caller's tag like any other request.
     */
    override fun updateJournalEntry(href: String, changeSet: ChangeSet, callback: BaseCallback<JournalEntry>,
                           tag: String) {
        increment(tag)
        abideApiImpl.updateJournalEntry(href, changeSet,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun deleteJournalEntry(href: String, callback: BaseCallback<*>, tag: String) {
        increment(tag)
        abideApiImpl.deleteJournalEntry(href,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    override fun getFavorites(href: String, callback: BaseCallback<AbideList>, tag: String) {
        increment(tag)
        abideApiImpl.getFavorites(href,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    /**
     * Favorites updates follow the same pattern, so a test waits for them before it checks the
     * list.
     */
    override fun updateFavorites(href: String, changeSet: ChangeSet, callback: BaseCallback<AbideList>,
                                 tag: String) {
        increment(tag)
        abideApiImpl.updateFavorites(href, changeSet,
                IdlingCallback(callback, this, callback.activity, tag), tag)
    }

    /**
     * Events are forwarded without any callback or tag, so they never change counter.
     */
    override fun sendEvent(event: Event) {
        abideApiImpl.sendEvent(event)
    }
}
