/*
 * Holds one step's display name and state; the state is expected to be one of the three constants,
 * which HorizontalStepView compares against to pick icons and colors.
 */
package com.zalnerio.goodsowner.core.common.widget.stepview.bean;

/**
 * 步骤条的一步
 */
public class StepBean {
    /**
     * 未到
     */
    public static final int STEP_UNDO = -1;
    /**
     * 当前
     */
    public static final int STEP_CURRENT = 0;
    /**
     * 已完成
     */
    public static final int STEP_COMPLETED = 1;

    private String name;
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
