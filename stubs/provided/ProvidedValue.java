// Stand-in for Dagger / Firebase component internals (not served); reached by no job.
package provided;

public class ProvidedValue {
}
