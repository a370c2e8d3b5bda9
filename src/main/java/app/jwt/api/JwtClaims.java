/*
 * A claims map with typed accessors for standard JWT fields.
 */
package app.jwt.api;

import java.util.Date;
import java.util.Map;

public interface JwtClaims extends Map<String, Object> {
  String getIssuer();

  String getSubject();

  Date getExpiration();

  Date getIssuedAt();

  String getJwtId();

  <T> T getClaim(String name, Class<T> requiredType);
}
