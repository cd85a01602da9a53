// Stand-in for merged library internals (a registry of kind n); reached by no job.
package K1;

public class e_2 {
    public e_2() {
    }

    public e_2(int kind) {
    }
}
