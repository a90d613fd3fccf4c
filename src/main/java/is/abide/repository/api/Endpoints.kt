/*
 * Declares the backend calls for Retrofit. Suspend calls returning a model give the decoded body
 * and throw on a non-2xx status, so callers wrap them in runCatching or apiCallHandler. Calls
 * returning Response hand back the status for the caller to check instead. The two Call methods do
 * not suspend and must be executed or enqueued by the caller. Header names come from the companion
 * constants.
 */
package `is`.abide.repository.api

import `is`.abide.api.model.AuthorModel
import `is`.abide.api.model.Badge
import `is`.abide.api.model.DevotionalByDateItem
import `is`.abide.api.model.Device
import `is`.abide.api.model.Bookmark
import `is`.abide.api.model.BookmarkRequest
import `is`.abide.api.model.GoogleCredentialModel
import `is`.abide.api.model.HistoryItemModel
import `is`.abide.api.model.PickTopicEvent
import `is`.abide.api.model.Respose.PageResponseModel
import `is`.abide.api.model.bible.BibleScreenResponse
import `is`.abide.api.model.bible.plans.BibleBooksResponse
import `is`.abide.api.model.bible.plans.BiblePlansResponse
import `is`.abide.api.model.bible.plans.ExtendedPlan
import `is`.abide.api.model.bible.plans.SectionsResponse
import `is`.abide.api.model.bible.plans.SummaryPlansResponse
import `is`.abide.api.model.playlist.PlaylistName
import `is`.abide.repository.BibleRepository
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.api.model.playlist.PlaylistTracks
import `is`.abide.api.model.playlist.UpdatePlaylistModel
import `is`.abide.repository.api.model.CommunityPage
import `is`.abide.repository.api.model.CreateMessage
import `is`.abide.repository.api.model.EbooksWrapper
import `is`.abide.repository.api.model.GuidesRecentWrapper
import `is`.abide.repository.api.model.PaymentIntent
import `is`.abide.repository.api.model.PaymentIntentRequest
import `is`.abide.repository.api.model.Scholarship
import `is`.abide.repository.api.model.Sponsorship
import `is`.abide.repository.api.model.Testimonial
import `is`.abide.repository.domainmodels.narrator.Narrator
import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.model.AnonymousUpgrade
import `is`.abide.repository.api.model.EmailPreferenceCenterResponse
import `is`.abide.repository.api.model.FavoriteItem
import `is`.abide.repository.api.model.FreeTrialRequest
import `is`.abide.repository.api.model.Guide
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.model.Items
import `is`.abide.repository.api.model.PlayerAction
import `is`.abide.repository.api.model.Purchase
import `is`.abide.repository.api.model.Scene
import `is`.abide.repository.api.model.Streaks
import `is`.abide.repository.api.model.search.SearchResponse
import `is`.abide.repository.api.model.today.TodaySectionsResponse
import `is`.abide.repository.api.model.topics.AccountlessPayLoad
import `is`.abide.repository.api.model.Topic
import `is`.abide.repository.api.model.topics.TopicSectionsApiModel
import `is`.abide.repository.api.model.topics.TopicTabsApiModel
import `is`.abide.repository.api.model.topics.TopicTilesApiModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The backend's REST API (Retrofit). Links the server hands out (hrefs) are passed whole with
 * @Url; the other paths are relative to the base URL. The README's "Backend" section lists them.
 */
interface Endpoints {

    /**
     * The href is a link taken from an earlier response, used as the full request URL.
     */
    @GET
    suspend fun getContentToPlay(@Url href: String): GuideTrack

    @POST("v1/playerActions")
    suspend fun sendPlayerAction(@Body playerAction: PlayerAction)

    /**
     * The map is sent as a JSON object by the configured converter.
     */
    @POST("v1/events")
    suspend fun sendGenericEvent(@Body params: HashMap<String, Any>)

    /**
     * Paired with Favorite.addHref; removeFavorite takes Favorite.removeHref.
     */
    @POST
    suspend fun favoriteTrack(@Url href: String)

    @DELETE
    suspend fun removeFavorite(@Url href: String)

    /**
     * Sent as v2/search?q=peace&limit=20 for query "peace" and limit 20; the Response lets the
     * caller read the status without catching.
     */
    @GET("v2/search")
    suspend fun advanceSearch(@Query("q") query: String, @Query("limit") limit: Int): Response<SearchResponse>

    @GET("v1/scenes")
    suspend fun getScenes(): Items<Scene>

    @GET
    suspend fun getAccountInfo(@Url href: String): Account

    /**
     * Retrofit leaves out a header whose value is null, so a null token sends no Prayer-Access
     * header.
     */
    @GET
    suspend fun restoreAccount(@Url accountHref: String, @Header(PRAYER_ACCESS) accessToken: String?): Account

    /**
     * Retrofit rejects a null {id} path value before sending, so the nullable id must be set.
     */
    @POST("v1/accounts/{id}/purchases")
    suspend fun updateAccountWithPurchase(@Path("id") id: String?, @Body purchase: Purchase): Account

    @POST
    suspend fun sendGuestPassShared(@Url url: String)

    @PUT
    suspend fun updateAccount(@Url href: String, @Body account: Account): Account

    @GET
    suspend fun getFavorites(@Url href: String): Response<Items<FavoriteItem>>

    @GET
    suspend fun getAccountActivity(@Url url: String): PageResponseModel<HistoryItemModel>

    @POST("v1/devices")
    suspend fun createDevice(@Body payload: AccountlessPayLoad): Device

    @POST("v1/sessions/anonymous")
    suspend fun createAnonymousSession(@Body payload: AccountlessPayLoad): Account

    @POST("v1/pickTopicEvents")
    suspend fun sendPickUpEvent(@Body event: PickTopicEvent)

    /**
     * Needs both the Authorization header and the upgrade body; the null-path rule above applies
     * to id.
     */
    @POST("v1/accounts/{id}/upgrade")
    suspend fun createAccountFromAnonymous(
        @Header(AUTHORIZATION) authorization: String,
        @Path("id") id: String?,
        @Body upgrade: AnonymousUpgrade
    ): Account?

    /** The body is AccountRepository.EmailRequest ({"email": …}). */
    @POST("v1/accounts")
    suspend fun signUpWithEmail(@Header(AUTHORIZATION) authorization: String, @Body emailRequest: Any): Account?

    @POST("v1/freeTrials")
    suspend fun initFreeTrialRequest(@Body trial: FreeTrialRequest)

    /**
     * Carries no body; the account is named by the path and the credentials by the header.
     */
    @POST("v1/accounts/{id}/sessions")
    suspend fun loginFromAnonymous(@Header(AUTHORIZATION) authorization: String, @Path("id") id: String?): Account?

    @GET("v1/accounts/{id}/emailPreferences")
    suspend fun getEmailPreferenceUrl(@Path("id") id: String?): Response<EmailPreferenceCenterResponse>

    /**
     * Unit body, so only the status of the Response matters.
     */
    @DELETE
    suspend fun deleteAccount(@Url href: String): Response<Unit>

    /**
     * Credentials travel only in the Authorization header.
     */
    @POST("v2/sessions")
    suspend fun loginWithEmail(@Header(AUTHORIZATION) authorization: String): Response<Account>

    @GET("v1/streaks")
    suspend fun getStreaks(): Response<List<Streaks>>

    /**
     * Returns the account's badges; markBadgeSeen then reports one of them by name.
     */
    @GET("v1/accounts/{id}/badges")
    suspend fun fetchCompleteBadges(@Path("id") id: String?): List<Badge>

    /** Reports an earned badge as seen, so the server no longer names it new. */
    @PUT("v1/accounts/{id}/badges/{name}")
    suspend fun markBadgeSeen(@Path("id") id: String?, @Path("name") name: String): Badge

    /**
     * The Google calls come as POST and PUT, each with and without an account id in the path.
     */
    @POST("v1/accounts/{id}/google")
    suspend fun postGoogleAccountWithId(@Body credential: GoogleCredentialModel, @Path("id") id: String?): Response<Account>

    @PUT("v1/accounts/{id}/google")
    suspend fun putGoogleAccountWithId(@Body credential: GoogleCredentialModel, @Path("id") id: String?): Response<Account>

    @POST("v1/accounts/google")
    suspend fun postGoogleAccount(@Body credential: GoogleCredentialModel): Response<Account>

    @PUT("v1/accounts/google")
    suspend fun putGoogleAccount(@Body credential: GoogleCredentialModel): Response<Account>

    /**
     * Each page URL is a next link from the previous page, as the Today paging source reads it.
     */
    @GET
    suspend fun todaySections(@Url pageUrl: String): TodaySectionsResponse

    @GET
    suspend fun getTopicTiles(@Url url: String): TopicTilesApiModel

    /**
     * A null url makes Retrofit fail the call before any request is made.
     */
    @GET
    suspend fun getBibleSeeAllPaged(@Url url: String?): PageResponseModel<DevotionalByDateItem>

    @GET
    suspend fun getDevotionalPage(@Url url: String?): PageResponseModel<DevotionalByDateItem>

    /**
     * The audio is not buffered in memory; the caller reads and closes the returned stream.
     */
    @Streaming
    @GET
    suspend fun downloadAudio(@Url url: String): ResponseBody

    /**
     * Everything is sent in headers and there is no body; "Time-Zone" is written inline rather
     * than as a constant.
     */
    @POST("v1/lastActivity")
    suspend fun recordLastActivity(
        @Header(APP_VERSION) appVersion: String,
        @Header(DEVICE_PROFILE) deviceId: String,
        @Header(PRAYER_ACCESS) token: String,
        @Header(TIME_OFFSET) timeOffset: String,
        @Header("Time-Zone") timeZone: String
    )

    @GET("v1/dailyMeditation")
    suspend fun getDailyMeditation(): GuideTrack

    @GET("v1/successDonationMeditation")
    suspend fun getSuccessDonationMeditation(): GuideTrack

    /**
     * Returns a Call rather than suspending.
     */
    @GET("v1/guides")
    fun getGuideByTopic(@Query("topic") topicName: String): Call<Items<Guide>>

    @GET
    fun getGuideDetail(@Url href: String): Call<Guide>

    @GET("v1/mostPlayedGuides")
    suspend fun getMostPlayedGuides(): GuidesRecentWrapper

    /**
     * Only the first page has a fixed path; later pages follow CommunityPage.next through
     * getTestimonialsPage.
     */
    @GET("v1/testimonials")
    suspend fun getTestimonials(): CommunityPage<Testimonial>

    @GET
    suspend fun getTestimonialsPage(@Url href: String): CommunityPage<Testimonial>

    /**
     * Same paging as testimonials, through getScholarshipsPage.
     */
    @GET("v1/scholarships")
    suspend fun getScholarships(): CommunityPage<Scholarship>

    @GET
    suspend fun getScholarshipsPage(@Url href: String): CommunityPage<Scholarship>

    @GET
    suspend fun getScholarshipInfo(@Url href: String): Scholarship

    /**
     * Posts to a link from the server, such as CommunityPage.create.
     */
    @POST
    suspend fun sendSponsorPayment(@Url href: String, @Body sponsorship: Sponsorship)

    @POST
    suspend fun createMessage(@Url href: String, @Body message: CreateMessage)

    @GET("v1/ebooks")
    suspend fun getEbooks(): Response<EbooksWrapper>

    @GET("v1/ebooks/{id}/bookmarks")
    suspend fun getBookmars(@Path("id") bookId: String): Response<List<Bookmark>>

    @POST("v1/ebooks/{id}/bookmarks")
    suspend fun addBookmark(@Path("id") bookId: String?, @Body request: BookmarkRequest)

    @DELETE("v1/ebooks/{bookId}/bookmarks/{id}")
    suspend fun deleteBookmark(@Path("bookId") bookId: String?, @Path("id") id: String?)

    /**
     * The first page is chosen by filter name; StoriesRepository fetches later pages through
     * getBedtimeStoriesPage with each next href.
     */
    @GET("v1/bedtimeStories")
    suspend fun getBedtimeStories(@Query("filter") filter: String): Items<GuideTrack>

    @GET
    suspend fun getBedtimeStoriesPage(@Url href: String): Items<GuideTrack>

    /**
     * Follow and unfollow use the same href, with POST and DELETE.
     */
    @POST
    suspend fun followNarrator(@Url href: String)

    @DELETE
    suspend fun unfollowNarrator(@Url href: String)

    @GET
    suspend fun getNarrator(@Url href: String): AuthorModel

    @GET("v1/narrators")
    suspend fun getAllNarrators(): Items<Narrator>

    @POST("v1/paymentIntents")
    suspend fun createPaymentIntent(@Body request: PaymentIntentRequest): PaymentIntent?

    @GET("v1/playlists")
    suspend fun getPlayLists(): Items<PlaylistResponse>

    @GET
    suspend fun getPlayList(@Url href: String): PlaylistResponse

    @POST("v1/playlists")
    suspend fun newPlayList(@Body name: PlaylistName): PlaylistResponse

    @PUT("v1/playlists/{id}")
    suspend fun updatePlayList(@Path("id") id: String, @Body update: UpdatePlaylistModel): PlaylistResponse

    /**
     * Tracks are added by playlist id, while single entries and whole playlists are deleted by
     * href.
     */
    @POST("v1/playlists/{id}/items")
    suspend fun addToPlayList(@Path("id") id: String, @Body tracks: PlaylistTracks)

    @DELETE
    suspend fun deleteFromPlayList(@Url href: String)

    @DELETE
    suspend fun deletePlayList(@Url href: String)

    @GET("v1/bibleScreen")
    suspend fun getBibleScreen(): BibleScreenResponse

    @GET("v1/summaryPlans")
    suspend fun getSummaryPlans(): SummaryPlansResponse

    @GET
    suspend fun getBiblePlansPage(@Url href: String): BiblePlansResponse

    @GET
    suspend fun getPlanSections(@Url href: String): SectionsResponse

    @GET("v1/bibleBooks")
    suspend fun getBibleBooks(): BibleBooksResponse

    /**
     * The amnmsId value is sent as a query parameter.
     */
    @GET("v1/biblePlansScreen")
    suspend fun getBiblePlansScreen(@Query("amnmsId") amnmsId: String): BiblePlansResponse

    @GET("v1/plans/{id}/expanded")
    suspend fun getExpandedPlan(@Path("id") planId: String): ExtendedPlan

    @POST("v1/plans/{id}/status")
    suspend fun updatePlanStatus(@Path("id") planId: String, @Body status: BibleRepository.PlanStatus)

    @POST("v1/plans/{id}/save")
    suspend fun savePlan(@Path("id") planId: String)

    @DELETE("v1/plans/{id}/save")
    suspend fun unsavePlan(@Path("id") planId: String)

    @POST("v1/plans/{id}/finish")
    suspend fun finishPlan(@Path("id") planId: String)

    /**
     * Topic and sleep tabs each carry a sectionsUrl that is then passed to getTopicSections.
     */
    @GET("v1/topicTabs")
    suspend fun getTopicTabs(): TopicTabsApiModel

    @GET("v1/sleepTabs")
    suspend fun getSleepTabs(): TopicTabsApiModel

    @GET
    suspend fun getTopicSections(@Url sectionsUrl: String): TopicSectionsApiModel

    @GET("v1/topics")
    suspend fun getTopics(): Items<Topic>

    @GET("v1/quickHelpTopics")
    suspend fun getQuickHelpTopics(): Items<Topic>

    @GET
    suspend fun getStories(@Url href: String): Items<GuideTrack>

    /**
     * The header names used by the calls above.
     */
    companion object {
        const val AUTHORIZATION = "Authorization"
        const val PRAYER_ACCESS = "Prayer-Access"
        const val APP_VERSION = "Abide-App-Version"
        const val DEVICE_PROFILE = "Abide-Device-Profile"
        const val TIME_OFFSET = "Time-Offset"
    }
}
