// Stand-in for androidx.core WindowInsetsCompat as the Material bottom-sheet code passes it (only dead code in ActionHandler uses it).
package insets;

public class InsetsCompat {
}
