/*
 * Accumulates map entries and then exposes them as a read-only map.
 */
package app.inject.support;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
  public final Map<K, V> map;

  public MapBuilder(int segmentSize) {
    this.map = CollectionSupport.newMapWithCapacity(segmentSize);
  }

  public static <K, V> MapBuilder<K, V> withCapacity(int capacity) {
    return new MapBuilder<>(capacity);
  }

  /**
   * An empty map gives the shared empty map. Otherwise the result is an unmodifiable view over the
   * live map, so later puts show through.
   */
  public Map<K, V> build() {
    switch (map.size()) {
      case 0:
        return Collections.emptyMap();
      default:
        return Collections.unmodifiableMap(map);
    }
  }

  /**
   * A repeated key replaces the earlier value. This returns the builder so calls can be chained.
   */
  public MapBuilder<K, V> put(K key, V value) {
    map.put(key, value);
    return this;
  }
}
