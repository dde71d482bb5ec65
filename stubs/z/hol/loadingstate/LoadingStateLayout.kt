// Stand-in for the loading-state layout library (z.hol.loadingstate, not served): only the reload
// callback that the app's SwipeRefreshLoadingStateLayout hands its empty and error views' clicks to.
package z.hol.loadingstate

object LoadingStateLayout {
    interface OnReloadingListener {
        fun onEmptyReload()
        fun onErrorReload()
    }
}
