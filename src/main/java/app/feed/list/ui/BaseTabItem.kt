/*
 * Abstract base for feed tab items that also act as a ResultListener.
 */
package app.feed.list.ui

abstract class BaseTabItem : ResultListener
