/*
 * Yields a built value of type B.
 */
package app.jwt.api;

public interface JwtResultProvider<H, B> {
  B build();
}
