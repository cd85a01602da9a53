/*
 * The fluent wrappers return this so calls chain. create() copies the params into the builder just
 * before building, so params can be set in any order before create or show.
 */
package compat;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's dialog builder with its own short setters; the message, icon, cancelable flag and
 * cancel listener set on {@link #params} are applied when the dialog is created or shown.
 */
public class AlertBuilder extends app.alert.AlertBuilder {
    /**
     * Read only in create(); changes made after the dialog exists do not reach it.
     */
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        super(context);
    }

    public AlertBuilder title(int titleId) {
        setTitle(titleId);
        return this;
    }

    public AlertBuilder positiveButton(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public AlertBuilder negativeButton(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public AlertBuilder singleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        setSingleChoiceItems(adapter, checkedItem, listener);
        return this;
    }

    @Override
    public AlertDialog create() {
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.iconId != 0) {
            setIcon(params.iconId);
        }
        // Message and icon are set only when given, but cancelable is always set.
        // params.cancelable, true unless changed, therefore overrides any earlier setCancelable
        // call on the builder.
        setCancelable(params.cancelable);
        if (params.onCancelListener != null) {
            setOnCancelListener(params.onCancelListener);
        }
        return super.create();
    }
}
