package app.di.graph;

/**
 * The component that an activity-scoped builder returns. The app injects through its
 * AppComponent, so this one holds no bindings.
 */
public interface ActivityComponent {
}
