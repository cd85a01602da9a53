// Stand-in for Dagger / Firebase component internals (not served); reached by no job.
package registry;

public class RegistryComponent {
    public Object source;
}
