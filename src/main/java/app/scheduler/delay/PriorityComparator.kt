/*
 * Orders jobs by descending priority: comparing 5 with 2 gives 2 - 5 = -3, so 5 comes first.
 */
package app.scheduler.delay

object PriorityComparator : Comparator<Job> {
    override fun compare(o1: Job, o2: Job) = o2.priority - o1.priority

}
