// Stand-in for the Firebase analytics connector (only dead code in ActionHandler uses it).
package connector;

public class AnalyticsBase {
    public AnalyticsBase sdk;
    public Object client;
}
