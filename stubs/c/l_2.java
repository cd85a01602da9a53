// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package c;

public class l_2 implements Runnable {
    @Override
    public void run() {
    }
}
