/*
 * Forwards the share pick unchanged to onSelected, so implementers write only that method.
 */
package app.actions;

/** A ShareListener that takes the picked share target as onSelected(packageName). */
public interface ShareTargetCallback extends ShareListener {

    void onSelected(String packageName);

    @Override
    default void onShareAppSelected(String packageName) {
        onSelected(packageName);
    }
}
