// Stand-in for transport-runtime's WorkScheduler (only dead code in ProviderFactory uses it).
package jobs;

public interface Guard {
}
