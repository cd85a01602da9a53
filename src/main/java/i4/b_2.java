package i4;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.alert.AlertBuilder;

/**
 * MaterialAlertDialogBuilder under the name the code uses: k/l = setTitle, m = setView,
 * i = setPositiveButton, g = show. Values written to the params field {@link #a} are applied
 * when the dialog is created.
 */
public class b_2 extends AlertBuilder {

    /** Message, icon and cancelable set as fields. */
    public final h.g_2 a;

    public b_2(Context context) {
        super(context);
        this.a = new h.g_2(getContext());
    }

    /** setTitle(CharSequence). */
    public b_2 k(CharSequence title) {
        setTitle(title);
        return this;
    }

    /** setTitle(int). */
    public b_2 l(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** setView(View). */
    public b_2 m(View view) {
        setView(view);
        return this;
    }

    /** setPositiveButton(int, listener). */
    public b_2 i(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** show(). */
    public AlertDialog g() {
        return show();
    }

    @Override
    public AlertDialog create() {
        if (a.g != null) {
            setMessage(a.g);
        }
        if (a.c != 0) {
            setIcon(a.c);
        }
        if (!a.l) {
            setCancelable(false);
        }
        return super.create();
    }
}
