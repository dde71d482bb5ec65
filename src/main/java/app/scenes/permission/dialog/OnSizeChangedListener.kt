/*
 * Declares a single callback that receives a new width and height.
 */
package app.scenes.permission.dialog

interface OnSizeChangedListener {

    fun onSizeChanged(w: Int, h: Int)
}
