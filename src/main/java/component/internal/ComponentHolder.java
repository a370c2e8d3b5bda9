package component.internal;

/**
 * An object that holds a component (the Application holds the app's).
 */
public interface ComponentHolder {
  Object getComponent();
}
