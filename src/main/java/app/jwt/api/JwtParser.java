/*
 * A fluent parser: set the key and clock skew, then parse.
 */
package app.jwt.api;

public interface JwtParser {
  JwtParser setSigningKey(SigningKey key);

  JwtParser setAllowedClockSkewSeconds(long seconds);

  JwtBuilderStage<JwtClaims> parseClaimsJws(String jws);
}
