/*
 * Stand-in for the data binding runtime, which no registry serves (see the README): the component
 * that binding classes are handed. The app declares no binding adapters on it.
 */
package android.databinding;

public interface DataBindingComponent {
}
