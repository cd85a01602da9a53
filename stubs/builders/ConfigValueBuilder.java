// Stand-in for transport-runtime's ConfigValue builder (only dead code in ActionHandler uses it).
package builders;

import java.util.Set;

import jobs.ConfigValue;

public class ConfigValueBuilder {
    public Set flags;
    public long delta;
    public long maxDelay;

    public ConfigValueBuilder(int kind) {
    }

    public ConfigValue build() {
        // Gives null, unlike the real builder.
        return null;
    }
}
