// Stand-in for the DataBindingComponent interface that the data-binding compiler generates (the
// runtime is not on Maven Central). The app's layouts use only static binding adapters, so it has
// no members.
package androidx.databinding;

public interface DataBindingComponent {
}
