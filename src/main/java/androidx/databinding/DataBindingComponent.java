package androidx.databinding;

// AGP's data-binding compiler normally generates this class; there is no AGP in this build.

/**
 * Component handed to generated bindings. Empty, because the app has no instance
 * {@code @BindingAdapter} methods.
 */
public interface DataBindingComponent {
}
