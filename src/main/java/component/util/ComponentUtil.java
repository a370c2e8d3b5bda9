package component.util;

import component.internal.ComponentHolder;
import app.di.injectable.InjectableComponent;

/**
 * Utilities to manipulate the {@link InjectableComponent} objects.
 */
public final class ComponentUtil {

  private ComponentUtil() {
    // No instance.
  }

  /**
   * Resolves the {@code component} recursively as an instance of the {@code componentType}.
   *
   * @throws IllegalStateException if the {@code component} is not resolvable.
   * @return {@code component} if it's an instance of {@code componentType}, otherwise, the
   * resolved component from the {@link ComponentHolder#getComponent()} with type {@code
   * componentType}.
   */
  public static <T> T resolveComponent(Object component, Class<T> componentType) {
    // An InjectableComponent ends the recursion. The cast still throws ClassCastException if it is
    // not also a componentType.
    if (component instanceof InjectableComponent) {
      return componentType.cast(component);
    }

    // Each call unwraps one holder level, so nested holders are followed until a non-holder is
    // reached.
    if (component instanceof ComponentHolder) {
      return resolveComponent(
          ((ComponentHolder) component).getComponent(), componentType);
    }

    // A null component reaches here and throws NullPointerException from getClass() instead.
    throw new IllegalStateException(
        String.format(
            "Given component holder %s does not implement %s or %s",
            component.getClass(),
            InjectableComponent.class,
            ComponentHolder.class));
  }
}
