/*
 * Declares Placeholder, an empty class with no members or behavior.
 */
package app.feed.list.ui

class Placeholder
