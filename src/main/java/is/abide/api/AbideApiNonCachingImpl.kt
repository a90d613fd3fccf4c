/*
 * Turns app calls into Volley requests against the API server and hands parsed results back
 * through callbacks. Each request method builds a request, tags it (except sendEvent) so callers
 * can cancel it by tag, and adds it to the shared RequestQueue. Volley later calls a JSON
 * listener, which builds model objects with a Builder, or a no-content listener, which reports
 * success with no value; AbideApiErrorListener passes failures on. Headers carry the app version,
 * device id, session access token and time-zone offset, read from AbideServices at the moment a
 * header map is built. Login and account responses write the session, token and account back into
 * AbideServices, so headers built afterwards carry the new token.
 */
package `is`.abide.api

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.collection.ArrayMap

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.JsonRequest

import `is`.abide.analytics.Analytics
import `is`.abide.api.model.Account
import `is`.abide.api.model.Author
import `is`.abide.api.model.Builder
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
import `is`.abide.appconfig.AppUrls
import `is`.abide.core.AbideServices
import `is`.abide.event.AccountUpdateEvent
import `is`.abide.journal.JournalEntries
import `is`.abide.lists.AbideList
import `is`.abide.utils.UserPreferences

import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Queue-backed AbideApi with no response caching of its own; all network work goes through
 * mRequestQueue, and preferences supplies the stored account data and push id used by logout,
 * deleteAccount and getDevice.
 */
class AbideApiNonCachingImpl(private val mRequestQueue: RequestQueue, private val preferences:UserPreferences) : AbideApi {

    override fun getApiBaseUrl(path: String): String {
        val abideApiBaseUrl = String.format("%s%s",
                AbideServices.get().appSharedPreferences.getString(API_BASE_URL, AppUrls.apiBaseUrl()),
                path)
        return abideApiBaseUrl
    }

    /**
     * Same preference lookup as the API base, under WEB_BASE_URL; the elvis covers getString
     * returning null, so callers always get a non-null base.
     */
    override val webBaseUrl: String get() {
        return AbideServices.get().appSharedPreferences.getString(WEB_BASE_URL, AppUrls.webBaseUrl)?:AppUrls.webBaseUrl
    }

    /**
     * Cancels every queued or in-flight request whose tag equals this one; requests made with a
     * null tag are never matched.
     */
    override fun cancelRequestsByTag(tag: String) {
        mRequestQueue.cancelAll(tag)
    }

    /**
     * A GET, because the three-argument JsonObjectRequest constructor picks GET for a null body.
     * AccountResponseListener also replaces the global account and posts an AccountUpdateEvent.
     */
    override fun getAccount(href: String, callback: BaseCallback<Account>, tag: String?) {
        val accountRequest = AbideApiRequest(href,
                null,
                AccountResponseListener(callback),
                AbideApiErrorListener(callback),
                tag)

        mRequestQueue.add(accountRequest)
    }

    /**
     * POSTs purchase details to href; the server replies with the account, which
     * AccountResponseListener stores globally like any other account fetch.
     */
    override fun updateAccountPurchaseToken(href: String, appsflyerId: String?, advertisingId: String?, packageName: String?, purchaseToken: String?, productId: String?, callback: BaseCallback<Account>, tag: String?) {
        val body = JSONObject()
        try {
            // org.json drops a key whose value is null, so any null argument is simply left out of
            // the body rather than sent as JSON null.
            body.put("advertisingId", advertisingId)
            body.put("packageName", packageName)
            body.put("purchaseToken", purchaseToken)
            body.put("productId", productId)
            // The default headers are extended with an ID header only when appsflyerId is
            // non-null; because setHeaders applies this map last, its values win over the
            // defaults.
            val headers = makeRequestHeaders()
            appsflyerId?.let { headers["AppsFlyerID"] = it }
            val verifyRequest = AbideApiRequest(Request.Method.POST,
                    href,
                    body,
                    AccountResponseListener(callback),
                    AbideApiErrorListener(callback),
                    tag)
            // Must run after construction, since this constructor does not set headers itself;
            // without it the request would fall back to freshly built default headers and lose the
            // extra ID header.
            verifyRequest.setHeaders(headers)
            mRequestQueue.add(verifyRequest)
        } catch (e: JSONException) {
            Log.e(API_TAG, "updateAccountPurchaseToken(): " + e.message)
            // JSONException can only come from building the body, so in that case no request is
            // queued and the caller learns of it straight away through onError.
            callback.onError(AbideApiError(e))
        }

    }



    /**
     * Sends only the account's change set as the PUT body, not the whole account; the returned
     * account then replaces the global one.
     */
    override fun updateAccount(href: String, updatedAccount: Account, callback: BaseCallback<Account>, tag: String?) {
        try {
            val changeSet = updatedAccount.changeSet.toJSONObject()
            val updateAccountRequest = AbideApiRequest(Request.Method.PUT,
                    href,
                    changeSet,
                    AccountResponseListener(callback),
                    AbideApiErrorListener(callback),
                    tag)
            mRequestQueue.add(updateAccountRequest)
        } catch (e: JSONException) {
            Log.e(API_TAG, "updateAccount(): " + e.message)
            callback.onError(AbideApiError(e))
        }

    }



    /**
     * Exchanges email and password for a Session using HTTP Basic auth; the request has no body,
     * and success is handled by LoginResponseListener.
     */
    override fun oldLogin(email: String, password: String, callback: BaseCallback<Session>, tag: String?) {
        val headers = makeRequestHeaders()
        // The value has the form "Basic <base64 of email:password>", built by
        // getAuthorizationString.
        val authorizationString = String.format("Basic %s", getAuthorizationString(email, password))
        headers[AUTHORIZATION_HEADER_NAME] = authorizationString
        // The four-argument constructor gives a POST with a null JSON body, and it sets no
        // headers; the Authorization entry reaches the request only through the setHeaders call
        // below.
        val loginRequest = AbideApiRequest(Request.Method.POST, getApiBaseUrl("/v2/sessions"),
                LoginResponseListener(callback),
                AbideApiErrorListener(callback),
                tag)
        loginRequest.setHeaders(headers)
        mRequestQueue.add(loginRequest)
    }

    override fun logout(callback: BaseCallback<*>, tag: String?) {
        AbideServices.get()
        val mRequestQueue = mRequestQueue

        val accountData = preferences.accountData

        // The current access token becomes the last path segment, and the token read here comes
        // from the stored account data, not from AbideServices. The no-content variant sends an
        // empty "{}" body, and its headers are fixed now, at construction.
        val logoutRequest = AbideApiNoContentRequest(Request.Method.DELETE, getApiBaseUrl("/v3/accounts/sessions/" + accountData?.accessToken),
                null,
                AbideApiNoContentResponseListener(callback),
                AbideApiErrorListener(callback),
                tag)
        mRequestQueue.add(logoutRequest)
    }

    override fun deleteAccount(callback: BaseCallback<*>?, tag: String?) {

        val body = JSONObject()
        try {
            // hrefNew is a path under the API base, not a full URL, which is why it goes through
            // getApiBaseUrl.
            val hrefNew = preferences.accountData?.hrefNew?:""

            // The empty JSONObject becomes the "{}" DELETE body. callback may be null here, and
            // both listeners accept a null callback and then report nothing.
            val deleteAccountRequest = AbideApiNoContentRequest(Request.Method.DELETE, getApiBaseUrl(hrefNew),
                    body,
                    null,
                    AbideApiNoContentResponseListener(callback),
                    AbideApiErrorListener(callback),
                    tag)
            mRequestQueue.add(deleteAccountRequest)
        } catch (e:JSONException) {
            e.printStackTrace()
            Timber.e(e)
            callback?.onError(AbideApiError(e))
        }



    }

    /**
     * POSTs {"email": ...} and treats any status below 300 as success, passing null to the
     * callback since no body is read.
     */
    override fun resetPassword(email: String, callback: BaseCallback<*>, tag: String?) {
        val body = JSONObject()
        try {
            body.put("email", email)
            val resetPasswordRequest = AbideApiNoContentRequest(Request.Method.POST, getApiBaseUrl("/v2/forgotPassword"),
                    body,
                    null,
                    AbideApiNoContentResponseListener(callback),
                    AbideApiErrorListener(callback),
                    tag)
            mRequestQueue.add(resetPasswordRequest)
        } catch (e:Exception ) {
            e.printStackTrace()
            Timber.e(e)
            callback.onError(AbideApiError(e))
        }
    }

    /**
     * Headers are built once at construction by setHeaders (null means defaults only); the
     * response is one paged object built by PagedResponse's builder.
     */
    override fun getPrayers(href: String, callback: BaseCallback<PagedResponse>, tag: String?) {
        val prayersRequest = AbideApiRequest(href,
                null,
                AbideApiResponseListener(PagedResponse.getBuilder(), callback),
                AbideApiErrorListener(callback),
                tag)
        mRequestQueue.add(prayersRequest)
    }

    override fun getPrayer(href: String, callback: BaseCallback<Prayer>, tag: String?) {
        val prayerRequest = AbideApiRequest(href,
                null,
                AbideApiResponseListener(Prayer.getBuilder(), callback),
                AbideApiErrorListener(callback),
                tag)
        mRequestQueue.add(prayerRequest)
    }

    /**
     * Single-object mode of AbideApiResponseListener: the whole response object is handed to
     * Plan.builder.
     */
    override fun getPlan(planUrl: String, callback: BaseCallback<Plan>, tag: String?) {
        mRequestQueue.add(AbideApiRequest(planUrl, null, AbideApiResponseListener(Plan.builder, callback),
                AbideApiErrorListener(callback), tag))
    }

    // The plans of a list (the account's plans link) are read from the "items" member of its page.
    override fun getPlans(plansUrl: String, callback: BaseCallback<Array<Plan>>, tag: String?) {
        // Array mode: the listener reads the JSON array under "items" and builds Array<Plan> from
        // it; if that member is missing, the callback gets onError.
        mRequestQueue.add(AbideApiRequest(plansUrl, null, AbideApiResponseListener(Plan.builder, callback, "items"),
                AbideApiErrorListener(callback), tag))
    }

    // The topics page lists its topics under "items".
    override fun getTopics(callback: BaseCallback<Array<Topic>>, tag: String?) {
        mRequestQueue.add(AbideApiRequest(getApiBaseUrl("/v1/topics"), null, AbideApiResponseListener(Topic.getBuilder(), callback, "items"),
                AbideApiErrorListener(callback), tag))
    }

    // The account's history link pages its plays under "items".
    override fun getAccountActivities(href: String, callback: BaseCallback<Array<HistoryItem>>, tag: String?) {
        mRequestQueue.add(AbideApiRequest(href, null, AbideApiResponseListener(HistoryItem.getBuilder(), callback, "items"),
                AbideApiErrorListener(callback), tag))
    }

    // Plan and part updates send only their change sets, as account updates do.
    override fun updatePlan(planUrl: String, plan: Plan, callback: BaseCallback<Plan>, tag: String?) {
        try {
            mRequestQueue.add(AbideApiRequest(Request.Method.PUT, planUrl, plan.changeSet.toJSONObject(),
                    AbideApiResponseListener(Plan.builder, callback), AbideApiErrorListener(callback), tag))
        } catch (e: JSONException) {
            callback.onError(AbideApiError(e))
        }
    }

    /**
     * Same pattern as updatePlan: if the change set cannot be serialized, the callback gets
     * onError before anything is queued.
     */
    override fun updatePart(partUrl: String, part: PlanPart, callback: BaseCallback<PlanPart>, tag: String?) {
        try {
            mRequestQueue.add(AbideApiRequest(Request.Method.PUT, partUrl, part.changeSet.toJSONObject(),
                    AbideApiResponseListener(PlanPart.getBuilder(), callback), AbideApiErrorListener(callback), tag))
        } catch (e: JSONException) {
            callback.onError(AbideApiError(e))
        }
    }

    /**
     * GET with default headers built at construction, parsed into a single Author.
     */
    override fun getAuthor(authorUrl: String, callback: BaseCallback<Author>, tag: String?) {
        val authorRequest = AbideApiRequest(authorUrl,
                null,
                AbideApiResponseListener(Author.getBuilder(), callback),
                AbideApiErrorListener(callback),
                tag)
        mRequestQueue.add(authorRequest)
    }

    /**
     * POSTs to a per-device path, so an id of "abc" gives "/v1/devices/abc" under the API base,
     * with the push id and attribution id as the body.
     */
    override fun getDevice(deviceId: String, callback: BaseCallback<Device>, tag: String?) {
        val deviceId = String.format("/v1/devices/%s", deviceId)
        val href = getApiBaseUrl(deviceId)
        val body = JSONObject()
        // A null value here drops the key from the body, per org.json put semantics.
        body.put("firebaseId", preferences.firebaseId)
        body.put("appsflyerId", Analytics.getInstance().appsFlyerUID)
        Log.wtf("/v1/devices/", body.toString())
        val request = AbideApiRequest(Request.Method.POST,
                href,
                body,
                AbideApiResponseListener(Device.getBuilder(), callback),
                AbideApiErrorListener(callback),
                tag)
        mRequestQueue.add(request)
    }

    /**
     * The query is percent-encoded before being appended, so "peace of mind" is sent as
     * "peace%20of%20mind"; the results are the prayers under "items".
     */
    override fun performSearch(query: String, callback: BaseCallback<Array<Prayer>>, tag: String) {
        val encodedQuery = Uri.encode(query)
        // The empty map means setHeaders adds nothing beyond the defaults it already put in place.
        val prayersRequest = AbideApiRequest(getApiBaseUrl("/v2/prayers?q=") + encodedQuery,
                HashMap(),
                AbideApiResponseListener(Prayer.getBuilder(), callback, "items"),
                AbideApiErrorListener(callback),
                tag)
        mRequestQueue.add(prayersRequest)
    }

    override val faqUrl: String get() {
        return String.format("%s/%s", webBaseUrl, ABIDE_WEB_FAQ_PATH)
    }

    /**
     * Sends an Event object to the Abide Api Events API server.
     * This is a Fire and Forget method.
     * @param event An Event
     */
    override fun sendEvent(event: Event) {

        // The event is serialized before the request is built, and the string is sent as the raw
        // JSON body of the POST.
        val eventDataJSONObject = event.toJSONObject()

        val eventDataString = eventDataJSONObject.toString()
        val path = "/v1/events"

        val url = this.getApiBaseUrl(path)

        // Both listeners only log, so the caller never learns whether the event arrived.
        val listener = Response.Listener<JSONObject> { response -> Log.v(API_TAG, "Event response: " + response) }
        val errorListener = Response.ErrorListener { error -> Log.e(API_TAG, "Event error: " + error.message, error) }

        val request = object : JsonRequest<JSONObject>(Request.Method.POST, url, eventDataString, listener, errorListener) {
            // Headers are built when Volley asks for them, not at construction, so the access
            // token that is current at send time is used. The time-offset header is not included
            // here.
            override fun getHeaders(): Map<String, String> {
                var headers:MutableMap<String, String> = HashMap(3)
                headers.put(ABIDE_APP_VERSION_HEADER_NAME, ABIDE_APP_VERSION_HEADER_VALUE)
                headers.put(ABIDE_DEVICE_PROFILE_HEADER_NAME, AbideServices.get().deviceId)
                AbideServices.get().sessionAccessToken?.let {
                    headers.put(PRAYER_ACCESS_HEADER_NAME, it)
                }
                return headers
            }

            override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
                // Only 201 Created counts as delivery; any other status that reaches this method
                // becomes an error, and the body of a success is ignored in favour of an empty
                // object.
                if (response.statusCode == HttpURLConnection.HTTP_CREATED) {
                    return Response.success(JSONObject(), HttpHeaderParser.parseCacheHeaders(response))
                } else {
                    return Response.error(VolleyError(Error("Could not send to event server")))
                }
            }
        }
        mRequestQueue.add(request)
    }


    /**
     * Uri.Builder encodes the segment and query, giving "<web base>/support?type=feedback".
     */
    override val feedbackUri: Uri get() {
        return Uri.parse(webBaseUrl)
                .buildUpon()
                .appendPath("support")
                .appendQueryParameter("type", "feedback")
                .build()
    }

    /**
     * Gives "<web base>/blog".
     */
    override val blogUri: Uri get() {
        return Uri.parse(webBaseUrl)
                .buildUpon()
                .appendPath("blog")
                .build()
    }

    /**
     * Gives "<web base>/account/home".
     */
    override val stripeUri: Uri get() {
        return Uri.parse(webBaseUrl)
                .buildUpon()
                .appendPath("account")
                .appendPath("home")
                .build()
    }

    /**
     * GET parsed by JournalEntries' builder as one object, not in array mode.
     */
    override fun getJournalEntries(href: String, callback: BaseCallback<JournalEntries>, tag: String?) {
        val journalEntriesRequest = AbideApiRequest(href,
                null,
                AbideApiResponseListener(JournalEntries.getBuilder(), callback),
                AbideApiErrorListener(callback),
                tag)
        mRequestQueue.add(journalEntriesRequest)
    }

    override fun getJournalEntry(href: String,
                                 callback: BaseCallback<JournalEntry>,
                                 tag: String?) {
        val getJournalEntryRequest = AbideApiRequest(href,
                null,
                AbideApiResponseListener(JournalEntry.getBuilder(), callback),
                AbideApiErrorListener(callback),
                tag)
        mRequestQueue.add(getJournalEntryRequest)
    }

    /**
     * Unlike plan updates, journal and favorites changes are sent with POST, not PUT; the server's
     * reply is parsed back into the updated entry.
     */
    override fun updateJournalEntry(href: String,
                                    changeSet: ChangeSet,
                                    callback: BaseCallback<JournalEntry>,
                                    tag: String?) {
        try {
            val updateJournalEntryRequest = AbideApiRequest(Request.Method.POST,
                    href,
                    changeSet.toJSONObject(),
                    AbideApiResponseListener(JournalEntry.getBuilder(), callback),
                    AbideApiErrorListener(callback),
                    tag)
            mRequestQueue.add(updateJournalEntryRequest)
        } catch (e: JSONException) {
            callback.onError(AbideApiError(e))
        }

    }

    /**
     * No-content DELETE: the default body is "{}" and success is reported with null.
     */
    override fun deleteJournalEntry(href: String,
                                    callback: BaseCallback<*>,
                                    tag: String?) {
        val deleteJournalEntryRequest = AbideApiNoContentRequest(Request.Method.DELETE,
                href,
                null,
                AbideApiNoContentResponseListener(callback),
                AbideApiErrorListener(callback),
                tag)

        mRequestQueue.add(deleteJournalEntryRequest)
    }

    /**
     * The favourites list is read as one AbideList object, with default headers fixed at
     * construction.
     */
    override fun getFavorites(href: String, callback: BaseCallback<AbideList>, tag: String?) {
        val favoritesRequest = AbideApiRequest(href,
                null,
                AbideApiResponseListener(AbideList.builder, callback),
                AbideApiErrorListener(callback),
                tag)
        mRequestQueue.add(favoritesRequest)
    }

    /**
     * POSTs the change set and hands the returned list to the callback, so the caller receives the
     * server's view of the list after the change.
     */
    override fun updateFavorites(href: String,
                                 changeSet: ChangeSet,
                                 callback: BaseCallback<AbideList>,
                                 tag: String?) {
        try {
            val updateFavoritesRequest = AbideApiRequest(Request.Method.POST,
                    href,
                    changeSet.toJSONObject(),
                    AbideApiResponseListener(AbideList.builder, callback),
                    AbideApiErrorListener(callback),
                    tag)
            mRequestQueue.add(updateFavoritesRequest)
        } catch (e: JSONException) {
            callback.onError(AbideApiError(e))
        }

    }


    /**
     * Parses a JSON response for one of two callbacks: exactly one of mApiElementCallback and
     * mApiArrayCallback is non-null, fixed by the constructor used, and that choice decides both
     * the parse path and which callback hears about errors.
     */
    private class AbideApiResponseListener<T> : Response.Listener<JSONObject> {
        private val mBuilder: Builder<T>
        private val mItemsBuilder: Builder<T>?
        private val mApiElementCallback: AbideApi.Callback<T>?
        private val mApiArrayCallback: AbideApi.Callback<Array<T>>?
        private val mResponseMemberNameForArray: String?

        constructor(builder: Builder<T>, apiElementCallback: AbideApi.Callback<T>) {
            // Element mode: the whole response goes to mBuilder.buildFromJson, and
            // mResponseMemberNameForArray is unused.
            mBuilder = builder
            mItemsBuilder = null
            mApiElementCallback = apiElementCallback
            mApiArrayCallback = null
            mResponseMemberNameForArray = null
        }

        /**
         * Array mode: responseMemberNameForArray names the JSON member holding the array, such as
         * "items".
         */
        constructor(builder: Builder<T>, apiArrayCallback: AbideApi.Callback<Array<T>>, responseMemberNameForArray: String) {
            mBuilder = builder
            mItemsBuilder = null
            mApiElementCallback = null
            mApiArrayCallback = apiArrayCallback
            mResponseMemberNameForArray = responseMemberNameForArray
        }


        /**
         * Runs on the thread Volley delivers on; a JSONException from parsing is turned into
         * onError on the active callback and is not rethrown.
         */
        override fun onResponse(response: JSONObject) {
            try {
                if (LOGV) {
                    Log.v(API_TAG, "AbideApiResponseListener.onResponse(): response:")
                    // Pretty-prints with two-space indent and logs each line separately, dropping
                    // trailing empty pieces left by the split.
                    val lines = response.toString(2).split("\r|\n+".toRegex())
                            .dropLastWhile { it.length == 0 }.toTypedArray()
                    for (line in lines) {
                        Log.v(API_TAG, line)
                    }
                }
                if (mApiElementCallback != null) {
                    val object_ = mBuilder.buildFromJson(response)
                    mApiElementCallback.onSuccess(object_)
                } else {

                    // getJSONArray throws JSONException if the member is absent or not an array,
                    // which lands in the catch below.
                    val jsonArray = response.getJSONArray(mResponseMemberNameForArray)
                    mApiArrayCallback!!.onSuccess(mBuilder.buildArrayFromJson(jsonArray))
                }

            } catch (e: JSONException) {
                if (mApiElementCallback != null) {
                    mApiElementCallback.onError(AbideApiError(e))
                } else {
                    Timber.e(e)
                    mApiArrayCallback!!.onError(AbideApiError(e))

                }
            }

        }
    }

    /**
     * Bridges Volley's Void listener to a BaseCallback of any type; the cast to BaseCallback<Any?>
     * is what allows onSuccess(null) on a star-projected callback, and a null callback makes this
     * a no-op.
     */
    private class AbideApiNoContentResponseListener internal constructor(private val mCallback: BaseCallback<*>?) : Response.Listener<Void> {

        override fun onResponse(response: Void?) {
            (mCallback as BaseCallback<Any?>?)?.onSuccess(null)
        }
    }

    /**
     * Forwards Volley failures through onErrorWithContext, passing the raw VolleyError so the
     * callback can inspect it; null errors and null callbacks are ignored.
     */
    private class AbideApiErrorListener internal constructor(private val mApiCallback: BaseCallback<*>?) : Response.ErrorListener {

        override fun onErrorResponse(error: VolleyError?) {
            if (error != null) {
                mApiCallback?.onErrorWithContext(error)
            }
        }
    }

    /**
     * Shared by every call that returns an account: it stores the parsed account globally before
     * anyone is told, then notifies the caller and finally the event bus.
     */
    private class AccountResponseListener internal constructor(private val callback: BaseCallback<Account>) : Response.Listener<JSONObject> {

        override fun onResponse(jsonObject: JSONObject) {
            try {
                Log.d(API_TAG, jsonObject.toString(2))
                // Read before the replacement below so the posted AccountUpdateEvent carries both
                // the old and the new account.
                val previousAccount = AbideServices.get().account
                // If parsing throws, the global account is left unchanged and only the callback
                // hears of it.
                val account = Account.getBuilder().buildFromJson(jsonObject)
                AbideServices.get().account = account!!
                callback.onSuccess(account)
                EventBus.getDefault().post(AccountUpdateEvent(previousAccount, account))
            } catch (e: JSONException) {
                e.printStackTrace()
                Timber.e(e)
                callback.onError(AbideApiError(e))
            }
        }
    }

    /**
     * Parses a Session and installs its token, session and account in AbideServices before calling
     * back, so requests the caller makes from onSuccess already carry the new access token.
     */
    private class LoginResponseListener internal constructor(private val mApiCallback: AbideApi.Callback<Session>) : Response.Listener<JSONObject> {

        override fun onResponse(response: JSONObject) {
            if (LOGV) {
                Log.v(API_TAG, String.format("LoginResponseListener.onResponse(): response: %s", response.toString(2)))
            }
            try {
                val session = Session.getBuilder().buildFromJson(response)
                AbideServices.get().sessionAccessToken = session.accessToken
                AbideServices.get().session = session
                AbideServices.get().account = session.account

                mApiCallback.onSuccess(session)
            } catch (e: JSONException) {
                mApiCallback.onError(AbideApiError(e))
            }

        }
    }

    /**
     * JsonObjectRequest with an optional fixed header map: while _headers is null, each getHeaders
     * call builds fresh default headers; once setHeaders has run, that stored map is returned
     * unchanged.
     */
    private class AbideApiRequest : JsonObjectRequest {

        /**
         * Null until setHeaders runs; afterwards it is the single map Volley sends.
         */
        private var _headers:MutableMap<String, String>? = null

        override fun getHeaders(): MutableMap<String, String> {
            return if (_headers != null) _headers!! else makeRequestHeaders()
        }

        /**
         * Starts from getHeaders(), which is a fresh default map on the first call. It makes sure
         * the version, device and non-empty token entries are present, then puts the given map on
         * top, so caller values override defaults. A null map reapplies the defaults.
         */
        fun setHeaders(headersMap: Map<String, String>?) {
            val headers = headers
            headers[ABIDE_APP_VERSION_HEADER_NAME] = ABIDE_APP_VERSION_HEADER_VALUE
            if (!headers.containsKey(ABIDE_DEVICE_PROFILE_HEADER_NAME)) {
                headers[ABIDE_DEVICE_PROFILE_HEADER_NAME] = AbideServices.get().deviceId
            }

            val sessionAccessToken = AbideServices.get().sessionAccessToken
            if (!headers.containsKey(PRAYER_ACCESS_HEADER_NAME) && sessionAccessToken != null && sessionAccessToken.length > 0) {
                AbideServices.get().sessionAccessToken?.let {
                    headers.put(PRAYER_ACCESS_HEADER_NAME, it)
                }
            }
            headers.putAll(headersMap ?: makeRequestHeaders())
            _headers = headers
        }

        /**
         * POST or PUT with a JSON body; no headers are stored, so defaults are built whenever
         * Volley asks, unless setHeaders is called later.
         */
        internal constructor(method: Int, url: String, jsonRequest: JSONObject, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener, tag: String?) : super(method, url, jsonRequest, listener, errorListener) {
            setTag(tag)
        }

        /**
         * A request with no body; like the previous constructor, it leaves headers to getHeaders
         * or a later setHeaders.
         */
        constructor(method: Int, url: String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener, tag: String?) : super(method, url, null, listener, errorListener) {
            setTag(tag)
        }

        /**
         * GET, since the body is null; unlike the other constructors, it fixes the headers
         * immediately, so they reflect the token at construction time.
         */
        internal constructor(url: String, headers: Map<String, String>?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener, tag: String?) : super(url, null, listener, errorListener) {
            setHeaders(headers)
            setTag(tag)
        }
    }


    /**
     * Request that sends a JSONObject as its body and expects no content in the response.
     */
    private class AbideApiNoContentRequest : Request<Void> {
        /**
         * Called from deliverResponse in place of the usual Response.Listener path.
         */
        private val mNoContentListener: AbideApiNoContentResponseListener
        private var mJsonObject: JSONObject? = null
        private var _headers:Map<String, String>? = null

        /**
         * Body defaults to an empty JSONObject, so a request made with this constructor sends
         * "{}". Headers are fixed here from defaults plus the given map.
         */
        internal constructor(method: Int, url: String, headers: Map<String, String>?, noContentListener: AbideApiNoContentResponseListener, errorListener: Response.ErrorListener, tag: String?) : super(method, url, errorListener) {
            mNoContentListener = noContentListener
            mJsonObject = JSONObject()
            setTag(tag)
            setHeaders(headers)
        }

        /**
         * Same as the primary constructor, but with the caller's JSON as the body; the assignment
         * runs after delegation, replacing the empty default.
         */
        internal constructor(method: Int, url: String, jsonRequest: JSONObject, headers: Map<String, String>?, noContentListener: AbideApiNoContentResponseListener, errorListener: Response.ErrorListener, tag: String?) : this(method, url, headers, noContentListener, errorListener, tag) {
            mJsonObject = jsonRequest
        }

        override fun getHeaders(): MutableMap<String, String>  {
            return if (_headers != null) _headers as MutableMap<String, String> else makeRequestHeaders()
        }

        /**
         * Builds the default map, puts the given headers (or a second set of defaults) over it,
         * and stores the result, so later getHeaders calls return this fixed map.
         */
        fun setHeaders(headersMap: Map<String, String>?) {
            var headers = headers
            headers!!.putAll(headersMap ?: makeRequestHeaders())
            _headers = headers
        }

        override fun getBodyContentType(): String {
            return "application/json; charset=utf-8"
        }

        /**
         * Serialized as UTF-8 to match the declared content type; returns null, meaning no body,
         * only if that encoding is unsupported.
         */
        override fun getBody(): ByteArray? {

            val s = mJsonObject!!.toString()
            try {
                return s.toByteArray(charset("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                Timber.e(e)
                e.printStackTrace()
            }

            return null
        }

        override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<Void> {

            // Any status below 300 counts as success with no parsed value; otherwise the raw
            // NetworkResponse is wrapped so the error listener can see the status code.
            if (networkResponse.statusCode < 300) {
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(networkResponse))
            } else {
                return Response.error(VolleyError(networkResponse))
            }
        }

        /**
         * The Void payload is always null, so the listener is simply told that the request
         * completed.
         */
        override fun deliverResponse(response: Void?) {
            mNoContentListener.onResponse(null)
        }


    }

    companion object {
        /**
         * Compile-time switch for the verbose response logging in the listeners.
         */
        const val LOGV = false
        /**
         * Preference keys whose stored values override the default API and web base URLs.
         */
        const val API_BASE_URL = "AbideApiBaseUrl"
        const val WEB_BASE_URL = "AbideWebBaseUrl"

        const val API_TAG = "AbideApiNonCachingImpl"
        const val AUTHORIZATION_HEADER_NAME = "Authorization"
        private val PRAYER_ACCESS_HEADER_NAME = "Prayer-Access"
        private val ABIDE_APP_VERSION_HEADER_NAME = "Abide-App-Version"
        private val ABIDE_DEVICE_PROFILE_HEADER_NAME = "Abide-Device-Profile"
        private val TIME_OFFSET_HEADER_NAME = "Time-Offset"
        /**
         * The app version header has the form "<LOG_LOGGED_BY_ANDROID> <version>", formatted with
         * Locale.US so the result does not depend on the device locale.
         */
        private val ABIDE_APP_VERSION_HEADER_VALUE = String.format(Locale.US, "%s %s", AbideApi.LOG_LOGGED_BY_ANDROID, "3.37.5")
        private val ABIDE_WEB_FAQ_PATH = "faq"

        private fun getAuthorizationString(username: String, password: String): String {
            val credentials = String.format("%s:%s", username, password)
            val bytes = credentials.toByteArray()
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        /**
         * Returns a new mutable map on every call, so callers may add to it without affecting
         * other requests. Device id and token are included only when non-empty, with
         * TextUtils.isEmpty treating null as empty.
         */
        private fun makeRequestHeaders(): MutableMap<String, String> {
            val headers = ArrayMap<String, String>(3)
            headers[ABIDE_APP_VERSION_HEADER_NAME] = ABIDE_APP_VERSION_HEADER_VALUE
            val mAbideServices = AbideServices.get()
            val deviceId = mAbideServices.deviceId
            if (!TextUtils.isEmpty(deviceId)) {
                headers[ABIDE_DEVICE_PROFILE_HEADER_NAME] = deviceId
            }
            val accessToken = mAbideServices.sessionAccessToken
            if (!TextUtils.isEmpty(accessToken)) {
                headers.put(PRAYER_ACCESS_HEADER_NAME, accessToken)
            }
            // UTC offset of the device's time zone, in minutes
            val tz = TimeZone.getDefault()
            // getOffset includes daylight saving at the current instant. A UTC+5:30 zone gives
            // 19800000 ms, and 19800000 / 60000.0 = 330.0, so the header is "330"; UTC-3:30 gives
            // "-210".
            val offsetHrs = Math.floor(tz.getOffset(GregorianCalendar.getInstance(tz).getTimeInMillis()) / 60000.0).toInt()
            headers[TIME_OFFSET_HEADER_NAME] = offsetHrs.toString()
            return headers
        }
    }


}
