package com.veldenix.phirke.statussaverplus;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.download.DownloadConfig;

/** The grid tabs (Saved, Statuses, Split): media files on storage and the grid's cards. */
public abstract class GridTabTestBase extends AppTestBase {

    /** The app's media folder, where saved media and split folders live. */
    protected File mediaDir() {
        File dir = new File(DownloadConfig.language);
        dir.mkdirs();
        return dir;
    }

    /** A tiny JPEG, as a photo from WhatsApp or a download would be. */
    protected static File jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    protected Fragment tab(int page) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /** The grid of a tab, laid out so its cards exist. */
    protected RecyclerView grid(int page) {
        RecyclerView grid = find(tab(page).getView(), RecyclerView.class);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    protected int count(int page) {
        return grid(page).getAdapter().getItemCount();
    }

    /** A view of the card at this position. */
    protected View card(int page, int position, int id) {
        return grid(page).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    protected void clickCard(int page, int position, int id) {
        card(page, position, id).performClick();
        idle(500);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
