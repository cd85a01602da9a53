// Stand-in for a Firebase measurement enum-ordinal helper (only dead code in ActionHandler uses it).
package enums;

public class KindResolver {
    public static int ordinal(int level) {
        return 0;
    }
}
