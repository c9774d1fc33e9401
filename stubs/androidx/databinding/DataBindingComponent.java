// Stand-in for the androidx DataBinding runtime (not served by any registry): DataBindingComponent.
package androidx.databinding;

/** Holds the instance binding adapters of an app; this app's layouts call none, so it has no members. */
public interface DataBindingComponent {
}
