/*
 * Finds the sync-sample times of the activity's source video in the background, then offers a
 * number picker for the part length in seconds. onPreExecute shows the progress view and inflates
 * the picker binding, which onPostExecute later needs. doInBackground fills splitPoints from the
 * first track that has sync samples. onPostExecute takes the widest gap between neighbouring
 * points as the smallest allowed length, sets the picker range and default, and shows the dialog.
 * Its confirm button is handed to DialogClickListener with kind 2, this task and the dialog.
 */
package app.actions;

import android.app.Dialog;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.AsyncLoader;
import app.databinding.NumberPickerDialogBinding;
import app.dialogs.DialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SplitPointsTask extends AsyncLoader {
    public final VideoSplitterActivity activity;
    public NumberPickerDialogBinding binding;
    /**
     * Start times in seconds of every sync sample, in track order; set only at the end of
     * doInBackground.
     */
    public ArrayList splitPoints;

    public SplitPointsTask(VideoSplitterActivity videoSplitterActivity) {
        this.activity = videoSplitterActivity;
        this.mode = 1;
    }

    @Override
    public final void doInBackground(Object[] objArr) {
        Integer[] pointSeconds = (Integer[]) objArr;
        File file = this.activity.sourceVideoFile;
        ArrayList arrayList = new ArrayList();
        try (FileDataSourceImpl dataSource = new FileDataSourceImpl(file)) {
            // The first track that has sync samples decides the possible cut points
            Track syncTrack = null;
            Iterator it = MovieCreator.build(dataSource).getTracks().iterator();
            while (it.hasNext()) {
                Track track = (Track) it.next();
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    syncTrack = track;
                    break;
                }
            }
            if (syncTrack != null) {
                long[] durations = syncTrack.getSampleDurations();
                arrayList = new ArrayList();
                long sampleNumber = 0;
                double time = 0.0;
                // Sync sample numbers are 1-based, so sampleNumber is raised before the lookup
                // while time still holds this sample's start, and binarySearch relies on the table
                // being sorted. Example: durations 3000, 3000, 3000 at timescale 90000 with sync
                // samples 1 and 3 give points 0.0 and 0.066667.
                for (int index = 0; index < durations.length; index++) {
                    long sampleDuration = durations[index];
                    long[] syncSamples = syncTrack.getSyncSamples();
                    sampleNumber += 1;
                    if (Arrays.binarySearch(syncSamples, sampleNumber) >= 0) {
                        arrayList.add(Double.valueOf(time));
                    }
                    time += (double) sampleDuration / syncTrack.getTrackMetaData().getTimescale();
                    // Summed sample lengths drift (0.2 s five times is 1.0000000000000002),
                    // which moved cuts to the sync point before; times are kept to the
                    // microsecond.
                    time = Math.round(time * 1e6) / 1e6;
                }
            }
        } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
            // arrayList is assigned before the loop, so points gathered before a failure are still
            // stored; with no sync track the list stays empty.
            e.printStackTrace();
        }
        // onPostExecute reads this list after the background pass returns.
        this.splitPoints = arrayList;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        VideoSplitterActivity videoSplitterActivity = this.activity;
        videoSplitterActivity.progressView.setVisibility(4);
        ArrayList arrayList = this.splitPoints;
        double d = 0.0;
        // The widest gap between neighbours is the least part length that can contain a sync
        // point. Example: points 0, 2.5 and 7 give gaps 2.5 and 4.5, so d is 4.5 and the minimum
        // is 5.
        for (int i = 0; i < arrayList.size() - 1; i++) {
            double abs = Math.abs(((Double) arrayList.get(i)).doubleValue() - ((Double) arrayList.get(i + 1)).doubleValue());
            if (abs > d) {
                d = abs;
            }
        }
        // Fewer than two points leave d at zero, so only a toast is shown and no dialog opens.
        if (d == 0.0) {
            Toast.makeText(videoSplitterActivity, 2131952104, 0).show();
            return;
        }
        int minValue = (int) Math.ceil(d);
        // The duration is cut to whole seconds; the maximum is one less, so a part is always
        // shorter than the whole video.
        int duration = (int) videoSplitterActivity.durationSeconds;
        ((NumberPicker) this.binding.numberPicker).setMinValue(minValue);
        ((NumberPicker) this.binding.numberPicker).setMaxValue(duration - 1);
        ((NumberPicker) this.binding.numberPicker).setValue(Math.min(duration, 30));
        // Videos of 30 seconds or less default to half their length rounded up (25 gives 1 + 12 =
        // 13); longer ones keep the 30 set above.
        if (duration <= 30) {
            ((NumberPicker) this.binding.numberPicker).setValue((duration % 2) + (duration / 2));
        }
        ((NumberPicker) this.binding.numberPicker).setWrapSelectorWheel(false);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(videoSplitterActivity);
        NumberPickerDialogBinding dialogBinding = this.binding;
        ConstraintLayout root;
        // Both layout types take the binding's root as the dialog view.
        switch (dialogBinding.layoutType) {
            case 2:
                root = (ConstraintLayout) dialogBinding.root;
                break;
            default:
                root = (ConstraintLayout) dialogBinding.root;
                break;
        }
        builder.setView(root);
        Dialog create = builder.create();
        create.setCancelable(true);
        ((Button) this.binding.confirmButton).setOnClickListener(new DialogClickListener(this, 2, create));
        create.show();
    }

    @Override
    public final void onPreExecute() {
        VideoSplitterActivity videoSplitterActivity = this.activity;
        videoSplitterActivity.progressText.setText(2131952045);
        videoSplitterActivity.progressView.setVisibility(0);
        // The binding is made here, before the background pass, because onPostExecute fills and
        // shows it.
        this.binding = NumberPickerDialogBinding.inflate(videoSplitterActivity.getLayoutInflater());
        ((TextView) this.binding.titleText).setText(2131951894);
        ((Button) this.binding.confirmButton).setText(2131952109);
    }
}
