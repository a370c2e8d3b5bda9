package app.inject.support;

import java.util.LinkedHashMap;
import java.util.Map;

final class CollectionSupport {
  private CollectionSupport() {
  }

  /** A map that holds expectedSize entries without growing; keeps insertion order. */
  static <K, V> Map<K, V> newMapWithCapacity(int expectedSize) {
    return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1f));
  }
}
