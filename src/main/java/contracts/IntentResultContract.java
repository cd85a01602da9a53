package contracts;

/** Starts an activity for its result (ActivityResultContracts.StartActivityForResult). */
public final class IntentResultContract extends ActivityResultContract {
}
