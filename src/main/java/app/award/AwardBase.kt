/*
 * Empty abstract base type for awards; it declares no members.
 */
package app.award

abstract class AwardBase
