// Stand-in for Material carousel internals (KeylineState.Keyline); reached by no job.
package carousel;

public class e_2 {
}
