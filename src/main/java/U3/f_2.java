package U3;

import com.google.android.gms.tasks.OnSuccessListener;

/** OnSuccessListener whose callback is b(result). */
public interface f_2 extends OnSuccessListener<Object> {

    void b(Object result);

    @Override
    default void onSuccess(Object result) {
        b(result);
    }
}
