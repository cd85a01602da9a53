// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package v5;

public class b_2 {
}
