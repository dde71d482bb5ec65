/*
 * Single-method callback receiving a NewsFeedFragment2; as a fun interface it can be a lambda.
 */
package app.feed.list.ui

/**
 * Callback interface
 */
fun interface ResultListener {
    fun onResult(fragment: NewsFeedFragment2)
}
