/*
 * Sends a JSON body by POST on the IO dispatcher and returns the response text wrapped in a
 * Result, so exceptions during a request come back as failures instead of being thrown.
 * executePost rewrites the URL through serverUrl and logs the request. It then configures the
 * connection, writes the body, reads either the body or the error stream, and logs the outcome.
 * formatJson feeds the request log, and readStream serves both success and error bodies.
 */
package network

import android.os.Build
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManager

/**
 * JSON HTTP客户端
 */
object JsonHttpClient {
    /**
     * 执行POST请求获取JSON
     */
    suspend fun executePost(url: String, requestBody: String): Result<String> = withContext(Dispatchers.IO) {
        // Millisecond timestamp that pairs the request and response log blocks; two calls started
        // in the same millisecond share an id.
        val requestId = System.currentTimeMillis().toString()
        try {
            // This val shadows the parameter only inside try, so the catch block logs the original
            // url, not the rewritten one.
            val url = serverUrl(url)
            logRequest(requestId, url, requestBody)

            val connection = (if (url.startsWith("https://")) {
                URL(url).openConnection() as HttpsURLConnection
            } else {
                URL(url).openConnection() as HttpURLConnection
            }).apply {

                // configureConnection sets the method, headers and 10-second timeouts first; the
                // next two lines override those timeouts to 15 s connect and 20 s read.
                configureConnection(this)
                connectTimeout = 15000
                readTimeout = 20000
                setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                // Must be set before outputStream is requested, or the connection refuses to hand
                // out an output stream.
                doOutput = true

                val bytes = requestBody.toByteArray(StandardCharsets.UTF_8)
                
                // The whole body is written and the stream closed before responseCode is read,
                // which is what sends the request.
                outputStream.apply {
                    write(bytes)
                    flush()
                    close()

                }
                connect()
            }

            val responseCode = connection.responseCode

            // Any 2xx is success, and 204 yields an empty string without reading inputStream.
            // Other codes fail with the error body, or with HTTP error code: 404 style text when
            // errorStream is null.
            val result: Result<String> = if (responseCode in 200..299) {
                val stream: InputStream? = if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
                    connection.inputStream
                } else {
                    null
                }
                Result.success(if (stream != null) readStream(stream) else "")
            } else {
                Result.failure(RequestException(
                    connection.errorStream?.let { readStream(it) } ?: "HTTP error code: $responseCode",
                    null
                ))
            }
            // The connection caches its response code, so this second read matches the branch
            // chosen above.
            logResponse(requestId, url, result, connection.responseCode)
           
            result
        } catch (e: Exception) {
            Logger.error("┌────────── 请求异常 [$requestId] ──────────")
            Logger.error("│ URL: $url")
            Logger.error("│ 异常: ${e.javaClass.name}")
            Logger.error("│ 消息: ${e.message}")
            Logger.error("│ 堆栈:")
            // Only the top five frames are logged; the full exception stays attached as the cause
            // of the returned failure.
            e.stackTrace.take(5).forEach { element ->
                Logger.error("│   at $element")
            }
            Logger.error("└─────────────────────────────────────────")

            Result.failure(RequestException("JSON请求失败: ${e.message}", e))
        }
    }

    /**
     * 记录请求日志
     */
    @JvmStatic
    fun logRequest(requestId: String, url: String, jsonData: String) {
        Logger.info("┌────────── JSON请求开始 [$requestId] ──────────")
        Logger.info("│ 方法: POST")
        Logger.info("│ URL: $url")
        Logger.info("│ JSON数据:")
        
        // 格式化JSON（简单格式化）
        try {
            val formattedJson = formatJson(jsonData)
            formattedJson.lines().forEach { line ->
                Logger.info("│$line")
            }
        } catch (e: Exception) {
            // 如果格式化失败，直接输出
            if (jsonData.length > 500) {
                Logger.info("│   ${jsonData.substring(0, 500)}...")
            } else {
                Logger.info("│   $jsonData")
            }
        }
        
        Logger.info("└─────────────────────────────────────────────")
    }
    
    /**
     * 记录响应日志
     */
    @JvmStatic
    fun logResponse(requestId: String, url: String, result: Result<String>, responseCode: Int) {
        Logger.info("┌────────── 响应结果 [$requestId] ──────────")
        Logger.info("│ URL: $url")
        Logger.info("│ 状态码: $responseCode")
        
        // A success result holds no exception, so getOrNull is the body string; bodies over 1000
        // characters are logged as their first 1000 plus the full length.
        val error = result.exceptionOrNull()
        if (error == null) {
            val data = result.getOrNull() as String
            Logger.info("│ 状态: 成功")
            Logger.info("│ 响应数据:")

            if (data.length > 1000) {
                Logger.info("│   ${data.substring(0, 1000)}...")
                Logger.info("│   [数据过长已截断，完整长度: ${data.length} 字符]")
            } else {
                Logger.info("│   $data")
            }
        } else {
            Logger.info("│ 状态: 失败")
            Logger.info("│ 错误类型: ${error.javaClass.simpleName}")
            Logger.info("│ 错误信息: ${error.message}")
        }
        
        Logger.info("└──────────────────────────────────────────")
    }


    /**
     * 配置连接
     */
    @JvmStatic
    fun configureConnection(connection: HttpURLConnection) {
        connection.apply {
            // Every request through here is a POST; executePost overrides the timeouts set below.
            requestMethod = "POST"
            connectTimeout = 10000
            readTimeout = 10000
            doInput = true
            useCaches = false
            setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; Mobile)")
            setRequestProperty("Accept-Encoding", "gzip, deflate")
        }
    }

    /**
     * 读取流
     */
    @JvmStatic
    fun readStream(inputStream: InputStream): String {
        // Decodes UTF-8 and joins lines with no separator because readLine drops line ends, e.g. a
        // body with lines { and } reads back as {}.
        val reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
        val builder = StringBuilder()
        while (true) {
            val line = reader.readLine() ?: break
            builder.append(line)
        }
        reader.close()
        return builder.toString()
    }

    /**
     * 简单JSON格式化（用于日志显示）
     */
    @JvmStatic
    fun formatJson(json: String): String {
        return try {
            // Indents two spaces per nesting level: {"a":1} becomes three lines, {, then two
            // spaces and "a": 1, then }.
            var level = 0
            val result = StringBuilder()
            
            for (char in json) {
                when (char) {
                    '{', '[' -> {
                        result.append(char).append("\n")
                        level++
                        result.append("  ".repeat(level))
                    }
                    '}', ']' -> {
                        result.append("\n")
                        // An extra closing bracket drives level below zero, so repeat throws
                        // IllegalArgumentException and the catch returns the input unchanged.
                        level--
                        result.append("  ".repeat(level)).append(char)
                    }
                    ',' -> {
                        result.append(char).append("\n").append("  ".repeat(level))
                    }
                    ':' -> {
                        result.append(char).append(" ")
                    }
                    '"' -> {
                        result.append(char)
                    }
                    else -> {
                        result.append(char)
                    }
                }
            }
            result.toString()
        } catch (e: Exception) {
            json
        }
    }

    /**
     * Where no server can be had, the system property lorvenor.server (e.g. http://127.0.0.1:8080)
     * replaces the scheme, host and port of url.
     */
    private fun serverUrl(url: String): String {
        val server = System.getProperty("lorvenor.server") ?: return url
        return server.trimEnd('/') + URL(url).file
    }

    @JvmField
    val trustManagers: Array<TrustManager> =
        arrayOf(ActionClickListener())
}
