/*
 * A plain mutable holder for width, height and ratio, each starting at zero and not computed from
 * the others.
 */
package app.config.holder

class SizeInfo {
    var width: Int = 0
    var height: Int = 0
    var ratio: Float = 0f
}
