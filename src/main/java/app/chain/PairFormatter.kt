package app.chain

/**
 * Formats pairs as "key=value" strings.
 */
object PairFormatter : Function1<Pair<String, String>, String> {
    override fun invoke(pair: Pair<String, String>): String {
        return pair.first + "=" + pair.second
    }
}
