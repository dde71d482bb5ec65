package app.modules.common.callback

/** Told each step of a run: how many steps there are, which one ended, and whether the run goes on. */
interface ProgressCallback<A, B, C> {
    fun onProgress(total: A, index: B, flag: C)
}
