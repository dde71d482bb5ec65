package app.ads.key

/** The ad placement of a flow rule's key: the key names the placement itself. */
fun adKeyOf(key: String): String = key
