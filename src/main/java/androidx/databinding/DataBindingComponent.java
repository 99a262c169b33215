package androidx.databinding;

/**
 * The component the bindings are created with. The app's binding adapters are all static, so it
 * holds no adapter instances.
 */
public interface DataBindingComponent {
}
