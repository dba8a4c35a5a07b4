// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler would generate for
// the app (no binding adapters here, so it is empty).
package androidx.databinding;

public interface DataBindingComponent {
}
