/*
 * Marker type for keys passed to JwtParser.setSigningKey.
 */
package app.jwt.api;

public interface SigningKey {
}
