/*
 * Passes POST requests straight to JsonHttpClient.executePost and returns its Result unchanged.
 */
package network

/**
 * JSON数据仓库
 */
object JsonRepository {

    /**
     * 发送POST请求，返回JSON响应
     */
    suspend fun postJson(url: String, requestBody: String): Result<String> {
        return JsonHttpClient.executePost(url, requestBody)
    }

}
