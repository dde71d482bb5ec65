package app.router

/** Something that hooks itself into the system (receivers, listeners) when registered. */
interface Registrable {
    fun register()
}
