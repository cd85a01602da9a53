// Stand-in for Firebase measurement internals (not served); reached by no job.
package Q3;

public class n1_2 {
    public void A(boolean ok, int status, Throwable throwable, byte[] data) {
    }
}
