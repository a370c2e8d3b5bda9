package app.jwt.impl;

import java.security.Key;

import app.jwt.api.JwtBuilderStage;
import app.jwt.api.JwtClaims;
import app.jwt.api.JwtParser;
import app.jwt.api.SigningKey;
import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtParserBuilder;
import io.jsonwebtoken.Jwts;

/**
 * The project's JwtParser over jjwt: parseClaimsJws checks a signed token against the signing key
 * (a SigningKey that is also a java.security.Key) and its dates within the allowed clock skew,
 * and throws jjwt's JwtException when either fails.
 */
public final class DefaultJwtParser implements JwtParser {
  private final JwtParserBuilder builder = Jwts.parserBuilder();

  @Override
  public JwtParser setSigningKey(SigningKey key) {
    builder.setSigningKey((Key) key);
    return this;
  }

  @Override
  public JwtParser setAllowedClockSkewSeconds(long seconds) {
    builder.setAllowedClockSkewSeconds(seconds);
    return this;
  }

  @Override
  public JwtBuilderStage<JwtClaims> parseClaimsJws(String jws) {
    Claims claims = builder.build().parseClaimsJws(jws).getBody();
    return () -> new JjwtClaims(claims);
  }
}
