/*
 * An RxJava Action that pops at most one id from the loader's pending stack and posts it to
 * pageSubject if that id is non-negative.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.functions.Action

class StackDrainTask(private val outer: MessageLoader) : Action {
    override fun run() {
        outer.pendingIds.ids.let {
            // -1 stands for "nothing pending"
            var id = -1
            if (!it.isEmpty()) {
                try {
                    // If pop throws, id stays at -1 and nothing is posted.
                    id = it.pop()
                } catch (e: Exception) {
                }
            }
            // For example, popping 5 posts 5, while popping -2 is dropped.
            if (id.takeIf { pos -> pos >= 0 } != null) {
                outer.pageSubject.postValue(id)
            }
        }
    }
}
