/*
 * Wraps a parsed jjwt Claims as the project's JwtClaims. Every accessor passes straight through to
 * the wrapped object, and the map views come from its entry set.
 */
package app.jwt.impl;

import java.util.AbstractMap;
import java.util.Date;
import java.util.Set;

import app.jwt.api.JwtClaims;
import io.jsonwebtoken.Claims;

/**
 * jjwt's claims as the project's JwtClaims.
 */
final class JjwtClaims extends AbstractMap<String, Object> implements JwtClaims {
  private final Claims claims;

  JjwtClaims(Claims claims) {
    this.claims = claims;
  }

  @Override
  public Set<Entry<String, Object>> entrySet() {
    // AbstractMap builds get, size and containsKey on this set, so they reflect the wrapped
    // claims.
    return claims.entrySet();
  }

  @Override
  public String getIssuer() {
    return claims.getIssuer();
  }

  @Override
  public String getSubject() {
    return claims.getSubject();
  }

  @Override
  public Date getExpiration() {
    return claims.getExpiration();
  }

  @Override
  public Date getIssuedAt() {
    return claims.getIssuedAt();
  }

  @Override
  public String getJwtId() {
    // JwtClaims names this getJwtId, while jjwt reads the same standard jti claim through getId.
    return claims.getId();
  }

  @Override
  public <T> T getClaim(String name, Class<T> requiredType) {
    // jjwt throws RequiredTypeException when the stored value cannot be returned as requiredType.
    return claims.get(name, requiredType);
  }
}
