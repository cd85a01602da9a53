// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package K1;

/** SavedStateRegistry. */
public class d_2 {
}
