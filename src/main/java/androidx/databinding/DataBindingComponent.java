package androidx.databinding;

/** Component type the bindings pass around; the app declares no binding adapters that need one. */
public interface DataBindingComponent {
}
