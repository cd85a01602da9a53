// Stand-in for a Firebase measurement log-level switch map (only dead code in ActionHandler uses it).
package metrics;

public class LogLevelMap {
    public static int[] levelCases;
}
