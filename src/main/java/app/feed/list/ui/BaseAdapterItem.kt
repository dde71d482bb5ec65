/*
 * An abstract base that only makes subclasses ResultListener implementations.
 */
package app.feed.list.ui

abstract class BaseAdapterItem : ResultListener
