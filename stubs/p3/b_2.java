// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package p3;

public interface b_2 {
    U3.p_2 sendCachedReports(Object appSettingsData);
}
