/*
 * A build stage whose result is of type B.
 */
package app.jwt.api;

public interface JwtBuilderStage<B> extends JwtResultProvider<JwtHeader, B> {
}
