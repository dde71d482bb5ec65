package app.hybrid.web.bridge.script.args

/** Stand-in (web-embed ad SDK): a script call's arguments, written as script literals. */
class ActiveStatus(private vararg val args: String) {
    override fun toString(): String = args.joinToString(",")
}
