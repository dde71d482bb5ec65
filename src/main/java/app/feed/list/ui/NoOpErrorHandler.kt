package app.feed.list.ui

/**
 * No-op error callback.
 */
internal object NoOpErrorHandler : (Throwable) -> Unit {

  override fun invoke(form: Throwable) {
    // noop
  }
}
