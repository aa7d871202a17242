package async

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * The handle of a coroutine started by Coroutines.launch: its Job, under the app's name.
 */
@OptIn(InternalCoroutinesApi::class)
class ScopedTask(job: Job) : Task, Job by job
