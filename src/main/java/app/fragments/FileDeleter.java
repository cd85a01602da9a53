/*
 * Deletes what a list entry points at whenever the confirm callback fires with any button value
 * other than 1: kind 0 removes a single media file along with its caption file, and every other
 * kind removes a whole folder tree.
 */
package app.fragments;

import app.util.AppUtils;

import files.FileUtils;

import app.model.SplitItem;
import app.model.MediaItem;

import ui.Action;

import java.io.File;

public final class FileDeleter extends Action {

    public final Object target;
    public final int kind;

    public FileDeleter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(int buttonAction) {
        switch (kind) {
            case 0 -> {
                if (buttonAction != 1) {
                    MediaItem mediaItem = (MediaItem) target;
                    File fileToDelete = new File(mediaItem.path);
                    fileToDelete.delete();
                    AppUtils.deleteCaptionFile(mediaItem.path);
                }
            }
            // Any kind other than 0 lands here, so target must then be a SplitItem.
            default -> {
                if (buttonAction != 1) {
                    FileUtils.deleteRecursively(new File(((SplitItem) target).path));
                }
            }
        }
    }
}
