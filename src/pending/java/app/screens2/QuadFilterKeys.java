/*
 * Four shared e0.a_2 objects built at class load: three wrap PartyFormContent reason and problem
 * entries, and one wraps ScreenContentLambda.lazyItemTasks, each with a fixed key and false.
 */
package app.screens2;

public abstract class QuadFilterKeys {
    public static final e0.a_2 reasonLabelLambda = new e0.a_2(-401996172, false, PartyFormContent.REASON_LABEL);
    public static final e0.a_2 reasonDetailLambda = new e0.a_2(2101476179, false, PartyFormContent.REASON_DETAIL);
    public static final e0.a_2 describeProblemLabelLambda = new e0.a_2(-1710337793, false, PartyFormContent.DESCRIBE_PROBLEM_LABEL);
    public static final e0.a_2 lazyItemTasksLambda = new e0.a_2(361819033, false, ScreenContentLambda.lazyItemTasks);
}
