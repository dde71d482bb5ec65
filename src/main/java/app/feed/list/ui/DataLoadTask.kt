/*
 * An abstract type that marks its subclasses as ResultListener implementations.
 */
package app.feed.list.ui

abstract class DataLoadTask : ResultListener
