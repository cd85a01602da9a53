/*
 * Runs ThreadsFragment UI work chosen by kind. Kind 0, posted from startDownload, hides the
 * progress bar, marks the fragment busy and sets the status text as a fetch begins; any other kind
 * reruns attachMediaView.
 */
package app.fragments;

public final class UiRunnable implements Runnable {
    public final int kind;
    public final ThreadsFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ThreadsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // 4 is View.INVISIBLE, so the bar keeps its space in the layout.
                fragment.binding.progressBar.setVisibility(4);
                fragment.busy = true;
                fragment.binding.statusText.setText(2131951731);
                return;
            default:
                fragment.attachMediaView();
                return;
        }
    }

    public UiRunnable(ThreadsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
