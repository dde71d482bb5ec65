/*
 * Extension form of NameMap.lookup that returns the string itself when unmapped.
 */
package app.screen.state

fun String.resolve(): String = NameMap.lookup(this)
