// Stand-in for Dagger / Firebase component internals (not served); reached by no job.
package registry;

public class ComponentWrapper {
    public final RegistryComponent component;

    public ComponentWrapper(RegistryComponent component) {
        this.component = component;
    }
}
