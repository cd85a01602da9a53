package tasks;

/** The app's background loader (app.async.AsyncLoader) under the name the Saved tab uses. */
public abstract class AsyncLoader extends app.async.AsyncLoader {
}
