/*
 * Checks JsonRepository.postJson and JsonHttpClient's text helpers. It covers a refusal from the
 * license server, a reply with no body, an error status, a failed connection, joining lines from a
 * stream and pretty-printing JSON. Every network outcome comes back as a kotlin Result, and
 * failures carry a RequestException.
 */
package network

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import license.LicenseServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class JsonHttpClientTest {
    /**
     * Blocks the test thread until the suspending request returns its Result.
     */
    private fun post(url: String, body: String) = runBlocking { JsonRepository.postJson(url, body) }

    @Test
    fun licenceServerRefusesTheCode() {
        // use closes the license server after the request, whatever the request returns.
        val result = LicenseServer.start().use {
            post("https://license.example/api/license/verify", """{"code":"c","device_id":"d"}""")
        }
        assertFalse(JSONObject(result.getOrThrow()).getBoolean("valid"))
    }

    @Test
    fun repliesWithoutBodyOrWithErrorStatus() {
        // Answers the status named by the path: /204 with no body, others with an error text.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val status = exchange.requestURI.path.drop(1).toInt()
            val text = if (status == 204) ByteArray(0) else "error $status".toByteArray()
            // For HttpServer, a length of -1 means no body is sent. Any other length is given
            // exactly.
            exchange.sendResponseHeaders(status, if (text.isEmpty()) -1 else text.size.toLong())
            exchange.responseBody.use { it.write(text) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        try {
            // A success with no body gives an empty string rather than a failure.
            assertEquals("", post("$base/204", "{}").getOrThrow())
            val error = post("$base/500", "{}").exceptionOrNull()
            assertTrue(error is RequestException)
            // The error status turns into a RequestException whose message is the response body.
            assertEquals("error 500", error!!.message)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun connectionFailureIsAFailedResult() {
        // The socket is closed once its port is read, so nothing listens there and the connection
        // is refused.
        val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val error = post("http://127.0.0.1:$port/api/license/verify", "{}").exceptionOrNull()
        assertTrue(error is RequestException && error.cause is ConnectException)
        // The ConnectException becomes the cause, and the message gets the client's fixed prefix.
        assertTrue(error!!.message!!.startsWith("JSON请求失败: "))
    }

    @Test
    fun readStreamJoinsLinesAndFormatJsonIndents() {
        // Line breaks, including "\r\n", are dropped and the lines are joined with nothing between
        // them.
        assertEquals("授权ab", JsonHttpClient.readStream("授权\na\r\nb".byteInputStream()))
        // Objects and arrays are indented by two spaces for each level, with one element on each
        // line.
        assertEquals("{\n  \"a\": [\n    1,\n    2\n  ]\n}", JsonHttpClient.formatJson("{\"a\":[1,2]}"))
        // An unmatched closing bracket leaves the text as it is.
        assertEquals("]", JsonHttpClient.formatJson("]"))
    }
}
