// Stand-in for transport-runtime's SynchronizationGuard (only dead code in ProviderFactory uses it).
package guards;

public interface Limiter {
}
