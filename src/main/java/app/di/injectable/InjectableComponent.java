package app.di.injectable;

/**
 * Marks a Dagger component that ComponentUtil may hand out.
 */
public interface InjectableComponent {
}
