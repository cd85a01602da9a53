package androidx.lifecycle;

/** LifecycleOwner under the name MyApplication's unused a()/d() take. */
public interface t_2 extends LifecycleOwner {
}
