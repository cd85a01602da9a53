// Stand-in for the play-services Task class as R8 left it; only unreached code (TaskHolder.sendCachedReports, g7.A_2.Q) uses it.
package U3;

public class p_2 {
}
