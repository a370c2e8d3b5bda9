/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package placeholder;

public final class Placeholder {
}
