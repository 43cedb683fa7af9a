package free.translate.all.language.translator.Data

import free.translate.all.language.translator.network.ApiUrls
import org.junit.rules.ExternalResource
import java.io.File
import java.net.ServerSocket

/**
 * Starts the translation server stand-in (stubs/translation-server/server.py) on a free port of
 * this machine and points ApiUrls.googleApiUrl at it for the length of a test.
 */
class TranslationServerRule : ExternalResource() {
    private var process: Process? = null
    private val defaultUrl = ApiUrls.googleApiUrl

    override fun before() {
        val port = ServerSocket(0).use { it.localPort }
        val script = File(System.getProperty("user.dir"), "stubs/translation-server/server.py")
        process = ProcessBuilder("python3", script.path, port.toString()).redirectErrorStream(true).start()
        process!!.inputStream.bufferedReader().readLine() // the server's "listening" line
        ApiUrls.googleApiUrl = "http://127.0.0.1:$port/language/translate/v2"
    }

    override fun after() {
        ApiUrls.googleApiUrl = defaultUrl
        process?.destroy()
    }
}
