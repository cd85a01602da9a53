// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package q5;

public interface d_2 {
}
