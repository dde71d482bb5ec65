package app.ads.callback

/** A tool that counts what it has loaded; the screen card shows the count. */
interface AdsLoadModule {
    val loadState: Int
}
