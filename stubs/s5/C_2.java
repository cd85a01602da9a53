// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package s5;

public class C_2 {
}
