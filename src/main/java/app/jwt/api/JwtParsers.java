/*
 * Creates a JwtParser by reflectively instantiating a named implementation class.
 */
package app.jwt.api;

import reflect.ReflectionUtil;

public final class JwtParsers {
  private JwtParsers() {
  }

  public static JwtParser parser() {
    // If the created object is not a JwtParser, the cast throws ClassCastException.
    return (JwtParser) ReflectionUtil.createInstance("app.jwt.impl.DefaultJwtParser");
  }
}
