// Stand-in for androidx.databinding.DataBindingComponent, the interface the data binding compiler
// generates into each app (the runtime library only refers to it). This app's bindings have no
// instance binding adapters, so, as the compiler would write it then, it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
