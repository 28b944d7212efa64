/*
 * Singleton holding shared pending job ids and a pending flag beside the job repository.
 */
package app.cache2

import java.util.HashSet
import javax.inject.Inject
import javax.inject.Singleton
import uploadcontent.JobRepository

@Singleton
class JobTracker @Inject constructor(val jobRepository: JobRepository) {
    val pendingIds: MutableSet<String> = HashSet<String>()
    var pending = false
}
