package async

import kotlinx.coroutines.Job

/**
 * A running coroutine the app keeps a handle on (a kotlinx.coroutines Job).
 */
interface Task : Job
