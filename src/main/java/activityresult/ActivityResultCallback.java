package activityresult;

/** androidx ActivityResultCallback under the name the Split tab uses. */
public interface ActivityResultCallback extends androidx.activity.result.ActivityResultCallback {
}
