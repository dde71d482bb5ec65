/*
 * An abstract ResultListener base that declares no members of its own.
 */
package app.feed.list.ui

abstract class CleanFragment : ResultListener
