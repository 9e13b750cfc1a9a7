// Stands in for databinding-runtime's DataBindingComponent: the app declares no component of
// its own, so this is the bare type the generated code passes around.
package androidx.databinding;

public interface DataBindingComponent {
}
