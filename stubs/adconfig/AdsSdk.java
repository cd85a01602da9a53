// Stand-in for the Google Mobile Ads SDK singleton and its flags (only dead code in ActionHandler uses it).
package adconfig;

import java.util.Map;

public class AdsSdk {
    public static AdsSdk instance;
    public Map flags;
}
