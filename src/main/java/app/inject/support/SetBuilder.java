/*
 * Collects set contributions in a list, then builds an immutable set whose form depends on how
 * many were added.
 */
package app.inject.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetBuilder<T> {
  public final List<T> items;

  public SetBuilder(int segmentSize) {
    this.items = new ArrayList<>(segmentSize);
  }

  public static <T> SetBuilder<T> withCapacity(int capacity) {
    return new SetBuilder<>(capacity);
  }

  public SetBuilder<T> add(T instance) {
    // A null contribution throws NullPointerException right away, not at build time.
    this.items.add(Preconditions.checkNotNullMessage(instance, "Set contributions cannot be null"));
    return this;
  }

  /**
   * Builds a fresh set on each call, so later adds do not change a set already returned.
   * Duplicates collapse only here; for example, adding a, b, a gives {a, b}.
   */
  public Set<T> build() {
    switch (this.items.size()) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(this.items.get(0));
      default:
        return Collections.unmodifiableSet(new HashSet<>(this.items));
    }
  }
}
