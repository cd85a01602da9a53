// Stand-in for androidx fragment internals (SpecialEffectsController.Operation); reached by no job.
package app.task2;

public class k0_2 {
}
