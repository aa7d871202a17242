package network

/**
 * A failed JSON request: the server's error text, or the cause of a connection failure.
 */
class RequestException(message: String, cause: Throwable?) : Exception(message, cause)
