// Stand-in for Material carousel internals (a posted layout refresh); reached by no job.
package app.task;

public final class l_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
