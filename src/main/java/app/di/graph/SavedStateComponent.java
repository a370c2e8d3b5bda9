package app.di.graph;

/**
 * The component that a saved-state-scoped builder returns. The app injects through its
 * AppComponent, so this one holds no bindings.
 */
public interface SavedStateComponent {
}
