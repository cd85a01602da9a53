// Stand-in for ActivityResultContracts.StartActivityForResult as R8 left it (the real class is final, so it cannot take this name); only unreached code (a TaskHolder constructor) names it.
package f;

public class c_2 {
}
