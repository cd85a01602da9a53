// Stand-in for Firebase measurement internals (not served); reached by no job.
package Q3;

public class J_2 {
    public static Object A(Object value) {
        return value;
    }
}
