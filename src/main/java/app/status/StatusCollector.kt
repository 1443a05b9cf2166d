/*
 * Suspends the caller until the given job completes, without cancelling it.
 */
package app.status

import kotlinx.coroutines.Job

suspend fun awaitJob(job: Job) {
    job.join()
}
