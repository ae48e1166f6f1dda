package com.mobile.auth.scheduler;

/**
 * This class acts like a tag to other Queues, they will judge the result by {@link ConditionCheck#isReady()},
 * and if the {@link #forced} is set, the queues will use the result without any condition checking.
 * <p/>
 */
public abstract class ConditionalTask implements ConditionCheck {
    /**
     * forced result, no condition checking if true
     */
    private boolean forced = false;

    public ConditionalTask(boolean forced) {
        this.forced = forced;
    }

    /**
     * Conditions are checked here. Auto check will be disable if the <code>forced</code> param is set in Constructor.
     */
    public abstract boolean checkCondition();

    /**
     * If condition is forced, no check will perform, and result be treated as ready on all time
     */
    @Override
    public final boolean isReady() {
        return forced ? true : checkCondition();
    }
}
