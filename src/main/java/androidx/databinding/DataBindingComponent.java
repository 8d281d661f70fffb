package androidx.databinding;

/** What the data-binding compiler generates when the app declares no binding-adapter instances. */
public interface DataBindingComponent {
}
