/*
 * Click handler for a MainActivity dialog that opens one tool screen chosen by the action value: 0
 * starts VideoSplitterActivity, 1 starts VideoMergerActivity, and any other value starts
 * VideoLooperActivity. Each branch starts its activity with MainActivity as context and then
 * dismisses the dialog.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.VideoLooperActivity;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

public final class StartActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int action;
    public StartActivityClickListener(MainActivity mainActivity, AlertDialog dialog, int i) {
        this.action =i;
        this.activity= mainActivity;
        this.dialog=dialog;}

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                {
                    Context activity2 = this.activity;
                    AppCompatDialog dialog2 =this.dialog;
                    activity2.getClass();
                    // The new screen is started first and the dialog is dismissed after, so the
                    // dialog is closed even as the screen opens.
                    activity2.startActivity(new Intent(activity2, VideoSplitterActivity.class));
                    dialog2.dismiss();
                    return;
                }
            case 1:
                {
                    Context activity3 = this.activity;
                    AppCompatDialog dialog3 =this.dialog;
                    activity3.getClass();
                    activity3.startActivity(new Intent(activity3, VideoMergerActivity.class));
                    dialog3.dismiss();
                    return;
                }
            default:
                {
                    Context activity4 = this.activity;
                    AppCompatDialog dialog4 =this.dialog;
                    activity4.getClass();
                    // Every value other than 0 and 1, negative ones included, leads here to the
                    // looper screen.
                    activity4.startActivity(new Intent(activity4, VideoLooperActivity.class));
                    dialog4.dismiss();
                    return;
                }
        }
    }
}
