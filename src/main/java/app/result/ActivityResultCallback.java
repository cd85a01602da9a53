package app.result;

/**
 * androidx ActivityResultCallback (it gets an androidx ActivityResult) under the name the split
 * parts screen's share listener uses.
 */
@SuppressWarnings("rawtypes")
public interface ActivityResultCallback extends androidx.activity.result.ActivityResultCallback {
}
