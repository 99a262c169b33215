package androidx.databinding;

/**
 * The data binding compiler writes this interface into each app, with a getter per class of
 * instance binding adapters; the checked-in bindings use static adapters only, so it is empty.
 */
public interface DataBindingComponent {
}
