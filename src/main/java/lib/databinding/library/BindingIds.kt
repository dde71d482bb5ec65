// The data binding runtime's resource ids (androidx.databinding.library.R.id) under the name the
// hand-written Java bindings import.
package lib.databinding.library

object BindingIds {
    /** The view tag under which a binding is stored on its root view. */
    @JvmField
    val dataBinding: Int = androidx.databinding.library.R.id.dataBinding
}
