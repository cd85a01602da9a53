package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.NumberPicker;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class VideoLooperTest extends VideoTestBase {

    @Test
    public void loopsTheVideoThreeTimesIntoTheMediaFolder() throws Exception {
        File source = clip(new File(media, "in"), "clip.mp4", "my caption");
        VideoLooperActivity looper = start(VideoLooperActivity.class,
                new Intent().putExtra("mediaUri", Uri.fromFile(source).toString()));
        idle(100);

        looper.findViewById(R.id.actionButton).performClick();
        idle(100);
        NumberPicker picker = dialog().findViewById(R.id.picker_number);
        assertEquals(2, picker.getMinValue());
        assertEquals(6, picker.getMaxValue());
        picker.setValue(3);
        dialog().findViewById(R.id.picker_ok).performClick();
        waitFor(() -> dialogShows(looper.getString(R.string.loop_done, 3)));

        List<File> loops = files(media, "_loop.mp4");
        assertEquals(1, loops.size());
        long[] movie = movie(loops.get(0));
        assertEquals(12000, movie[0], 50);
        assertEquals(1, movie[1]);
        File caption = new File(loops.get(0).getPath().replace(".mp4", ".txt"));
        assertEquals("my caption", new String(Files.readAllBytes(caption.toPath())));
        assertTrue(posted.contains("NEW_ADDED"));
    }
}
