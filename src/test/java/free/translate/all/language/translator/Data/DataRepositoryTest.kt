/*
 * Exercises DataRepository as the app's Koin graph builds it. The tests cover translation by both
 * routes, failures, and the history, favourite and chat tables. Each repository call reports
 * through a callback that is posted to the main looper. await runs that looper until the first
 * answer arrives, and eventually repeats a whole call until a check passes, because rows are
 * written by separate coroutines. The translation server rule supplies the responses, and Koin is
 * stopped after each test.
 */
package free.translate.all.language.translator.Data

import android.os.Looper
import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi
import free.translate.all.language.translator.model.apiModels.Translation
import free.translate.all.language.translator.network.ApiUrls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/**
 * The data layer as the app's Koin graph builds it (Room database, remote config stand-in,
 * Retrofit), translating through the translation server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {
    /**
     * Started before each test. googleApiUrl is restored afterwards, even when a test changed it.
     */
    @get:Rule
    val server = TranslationServerRule()

    /**
     * Resolved on first use inside a test, from the Koin context that is running then.
     */
    private val repository: DataRepository by lazy { GlobalContext.get().get<DataRepository>() }

    @After
    fun tearDown() {
        // Without this, the next test's application could not start Koin again.
        stopKoin()
    }

    /** Runs the main looper until [call] has handed its result to the callback it was given. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // Only the first answer is used. A callback that fires again, such as a LiveData observer,
        // just adds more entries.
        val results = ArrayList<T>()
        call { results.add(it) }
        val end = System.currentTimeMillis() + 30_000
        // The main looper delivers the callbacks, and the sleep gives the repository's IO threads
        // time to run. The loop stops after 30 s of real time.
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer", results.isNotEmpty())
        return results[0]
    }

    /** Asks again until [check] holds: rows are written in coroutines of their own. */
    private fun <T> eventually(call: ((T) -> Unit) -> Unit, check: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 30_000
        // Each retry makes a new call. A history read made before the insert's coroutine commits
        // returns the list without the row, so the read has to be repeated.
        var value = await(call)
        while (!check(value) && System.currentTimeMillis() < end) value = await(call)
        assertTrue("not found: $value", check(value))
        return value
    }

    /** The outcome a TranslationCallBack receives: the translated list or the failure message. */
    private fun translate(request: ReqParamsForApi, useFreeApi: Boolean): Any = await { done ->
        repository.getTranslationData(request, useFreeApi, false, true, object : TranslationCallBack {
            // A translated list is returned as it is. Failures are turned into strings below, so
            // tests can compare them with assertEquals.
            override fun onResponse(translationList: List<Translation>) = done(translationList)
            override fun onNotSuccessful(msg: String) = done("not successful: $msg")
            override fun onFailure(msg: String) = done("failure: $msg")
        })
    }

    /**
     * Wraps getAllTranslationList in the call shape that await and eventually take.
     */
    private fun history(): (((ArrayList<TranslationTable>?) -> Unit) -> Unit) =
        { done -> repository.getAllTranslationList(done) }

    @Test
    fun freeRouteChosenByRemoteConfigTranslatesAndKeepsHistory() {
        // observeForever delivers the current value at once, so await takes the remote config's
        // setting.
        val useFreeApi = await<Boolean> { done -> repository.Use_Free_API.observeForever { done(it) } }
        assertTrue(useFreeApi)

        // The four-argument request carries no key, and useFreeApi picks the free route.
        val result = translate(ReqParamsForApi("Hello world", false, "en", "es"), useFreeApi)

        assertEquals("Hola Mundo", (result as List<*>).map { (it as Translation).translatedText }.single())
        eventually(history()) { list -> list!!.any { it.inputStr == "Hello world" && it.outputStr == "Hola Mundo" && it.destLanCode == "es" } }
    }

    @Test
    fun keyRouteTranslatesAndKeepsHistory() {
        // The five-argument request carries "test-key", and useFreeApi is false, so this goes by
        // the key route.
        val result = translate(ReqParamsForApi("test-key", "Hello world", false, "en", "ca"), false)

        assertEquals("Hola món", (result as List<*>).map { (it as Translation).translatedText }.single())
        eventually(history()) { list -> list!!.any { it.inputStr == "Hello world" && it.outputStr == "Hola món" && it.inputLanguage == "en" } }
    }

    @Test
    fun pairTheServerLacksGivesTheFailureCallback() {
        // The server has no German. The free route reports its own fixed message, while the key
        // route passes the server's message on.
        assertEquals("not successful: failed to translate", translate(ReqParamsForApi("Hello", false, "en", "de"), true))
        assertEquals("not successful: Bad language pair: auto|de", translate(ReqParamsForApi("test-key", "Hello", false, "en", "de"), false))
    }

    @Test
    fun unreachableServerGivesTheFailureCallback() {
        // ServerSocket(0) takes a free port and releases it at once, so nothing is listening there
        // and the connection is refused.
        ApiUrls.googleApiUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/language/translate/v2"

        val result = translate(ReqParamsForApi("test-key", "Hello", false, "en", "es"), false)

        assertTrue(result.toString(), result.toString().startsWith("failure: "))
    }

    @Test
    fun favouriteIsStoredAndRead() {
        repository.insertTranslation(TranslationTable("en", "es", "Good morning", "Buenos días", "en", "es"))
        // The row is read back because its id is assigned by the database, and the favourite
        // update below needs that id.
        val row = eventually(history()) { list -> list!!.any { it.inputStr == "Good morning" } }!!.first { it.inputStr == "Good morning" }

        row.isfav = true
        // Setting isfav on the stored row and updating it is what puts the entry into the
        // favourite table read below.
        repository.updateFavTranslation(row)

        eventually<ArrayList<FavoriteTable>?>({ done -> repository.getAllFavTranslationList(done) }) { list ->
            list!!.any { it.id == row.id && it.outputStr == "Buenos días" && it.isfav }
        }
    }

    @Test
    fun chatMessagesAreStoredReadAndDeleted() {
        val messages = listOf("Where is the station?", "Two streets away").map { text ->
            ChatMessage().apply { message = text; inputStr = text; outputStr = text }
        }
        // The callback's Boolean reports whether the insert succeeded.
        assertTrue(await { done -> repository.insertChatMessagesAsyn("Trip", messages, done) })

        val saved = await<ArrayList<ChatMessage>?> { done -> repository.getAllChat(done) }!!
        assertEquals(listOf("Where is the station?", "Two streets away"), saved.map { it.message })
        // Both messages were inserted in one call, so they share one savedID and the conversation
        // name.
        assertTrue(saved.all { it.conversationName == "Trip" && it.savedID == saved[0].savedID })
        assertEquals(2, await<ArrayList<ChatMessage>> { done -> repository.getAllChatById(saved[0].savedID, done) }.size)

        // Only the first message is passed, yet the read below finds none of the two left for that
        // savedID.
        assertTrue(await { done -> repository.deleteSelectedItemHistory(arrayListOf(saved[0]), done) })
        assertTrue(await<ArrayList<ChatMessage>> { done -> repository.getAllChatById(saved[0].savedID, done) }.isEmpty())
    }
}
