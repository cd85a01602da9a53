// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package app.parcel;

public abstract class IntentLaunch {
    public abstract void launch();
}
