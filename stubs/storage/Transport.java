// Stand-in for transport-runtime's BackendRegistry (only dead code in ProviderFactory uses it).
package storage;

public interface Transport {
}
