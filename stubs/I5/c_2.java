// Stand-in for Firebase Deferred internals (not served); reached by no job.
package I5;

public class c_2 {
}
