/*
 * Null and requirement checks that return the checked value so they can be used inline.
 */
package app.inject.support;

import java.util.Objects;

public final class Preconditions {
  private Preconditions() {}

  public static <T> T checkNotNull(final T reference) {
    // Throws NullPointerException without a message on null.
    return Objects.requireNonNull(reference);
  }

  public static <T> T checkNotNullMessage(final T reference, String message) {
    return Objects.requireNonNull(reference, message);
  }

  /**
   * Throws IllegalStateException naming the class, as in "X must be set", when a required builder
   * value is null.
   */
  public static <T> void checkBuilderRequirement(final T reference, Class<T> clazz) {
    if (reference == null) {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }

  public static <T> T checkNotNullProvided(final T reference) {
    // Used on @Provides results, so a null gives this fixed message.
    return Objects.requireNonNull(reference, "Cannot return null from a non-@Nullable @Provides method");
  }
}
