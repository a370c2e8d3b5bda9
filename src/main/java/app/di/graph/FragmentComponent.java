package app.di.graph;

/**
 * The component that a fragment-scoped builder returns. The app injects through its
 * AppComponent, so this one holds no bindings.
 */
public interface FragmentComponent {
}
