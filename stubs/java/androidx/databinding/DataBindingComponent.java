// Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** The component that binding adapters may be taken from; the app's bindings need none. */
public interface DataBindingComponent {
}
