// Stand-in for the interface the data-binding compiler generates for an app (the app has no
// instance binding adapters, so it holds no members).
package androidx.databinding;

public interface DataBindingComponent {
}
