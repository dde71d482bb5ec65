/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package app.flow.model

class FlowModelHolder
