/*
 * Loads the first page of TodaySectionsPagingDataSource from a loopback server that serves four
 * sections. It then checks the recorded request path, which sections are kept, how a quick-help
 * section maps its item, and the next page key. The same base URL goes into the preferences that
 * AppUrls loads and into Retrofit, so the request reaches this server whichever of the two the
 * data source uses.
 */
package `is`.abide.repository.api.today

import android.content.Context
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import `is`.abide.appconfig.AppUrls
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.domainmodels.today.TodaySection
import `is`.abide.utils.UserPreferences
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class TodaySectionsPagingDataSourceTest {

    @Test
    fun firstPageComesFromTheConfiguredServerWithEmptyAndUnstyledSectionsDropped() = runBlocking {
        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        // The four sections cover four cases: a style with one item, a style with an empty items
        // list, a style with no items key, and no style at all.
        server.createContext("/v1/sections") { exchange ->
            requests += exchange.requestURI.toString()
            // The next page href is absolute and contains the server's own base URL.
            val body = """{"sections":[
              {"template":"t","style":"buttons-quick-help","title":"Quick help","name":"qh","href":"/s/1","cover_image_url":"",
               "items":[{"href":"/v2/prayers/1","kind":"sleep","locked":false,"title":"Sleep","name":"Sleep","finished":false,"progress":0.0}]},
              {"template":"t","style":"square-music","title":"Music","name":"m","href":"/s/2","cover_image_url":"","items":[]},
              {"template":"t","style":"full-landscape-journal","title":"Journal","name":"j","href":"/s/3","cover_image_url":""},
              {"template":"t","title":"No style","name":"x","href":"/s/4","cover_image_url":""}],
              "nextPageUrl":{"href":"$base/v1/sections?page=1"}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The same store and key that AppUrls reads its base URL override from.
        context.getSharedPreferences("api_store", Context.MODE_PRIVATE).edit()
            .putString("override_base_url", base).commit()
        AppUrls.load(context)
        val api = Retrofit.Builder().baseUrl("$base/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)

        // A Refresh with a null key asks for the first page. The cast fails the test if an error
        // result comes back instead of a Page.
        val page = TodaySectionsPagingDataSource(api, UserPreferences(context))
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        server.stop(0)

        // A single request with page=0 shows the null refresh key was turned into page zero.
        assertEquals(listOf("/v1/sections?page=0"), requests)
        // The section with an empty items list and the one with no style are dropped. The journal
        // section is kept, although it has no items key.
        assertEquals(listOf("Quick help", "Journal"), page.data.map { it.sectionTitle })
        assertEquals("Sleep", (page.data[0] as TodaySection.QuickHelp).items.single().title)
        // nextKey is the nextPageUrl href passed through unchanged.
        assertEquals("$base/v1/sections?page=1", page.nextKey)
    }
}
