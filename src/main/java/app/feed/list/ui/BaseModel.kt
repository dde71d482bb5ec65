/*
 * Empty abstract base type for models; it declares no members.
 */
package app.feed.list.ui

abstract class BaseModel
