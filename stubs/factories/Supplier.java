// Stand-in for a transport-runtime Dagger factory (only dead code in ActionHandler and ProviderFactory uses it).
package factories;

public interface Supplier extends injection.Provider {
}
