/*
 * Declares one operation with no arguments that implementers run through execute.
 */
package app.router.task

interface Task {
    fun execute()
}
