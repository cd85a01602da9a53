/*
 * A single-method callback carrying the chosen target's package name.
 */
package app.actions;

/**
 * Told which share target the user picked in ShareOptionsDialogFragment: a package name
 * ("com.whatsapp", "com.whatsapp.w4b"), or "" for any other app.
 */
public interface ShareListener {

    void onShareAppSelected(String packageName);
}
