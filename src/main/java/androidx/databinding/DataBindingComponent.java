package androidx.databinding;

/**
 * The app's binding component, which the databinding compiler generates for each app: it would
 * hand out the instances of the app's non-static binding adapters. The app's bindings use none,
 * so it has no members.
 */
public interface DataBindingComponent {
}
