// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package app.task2;

public class h_2 extends g6.c_2 {
}
