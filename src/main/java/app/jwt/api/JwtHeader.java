/*
 * A header map exposing its type and algorithm.
 */
package app.jwt.api;

import java.util.Map;

public interface JwtHeader<T extends JwtHeader<T>> extends Map {
  String getType();
  String getAlgorithm();
}
