// Stand-in for javax.inject.Provider as transport-runtime's Dagger code uses it (only dead code in ActionHandler and ProviderFactory uses it).
package injection;

public interface Provider {
    Object get();
}
