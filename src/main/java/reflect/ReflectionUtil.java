package reflect;

/**
 * Creates objects of classes named at run time.
 */
public final class ReflectionUtil {
  private ReflectionUtil() {
  }

  /** A new instance of the named class, made by its no-argument constructor. */
  public static Object createInstance(String className) {
    try {
      return Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + className, e);
    }
  }
}
