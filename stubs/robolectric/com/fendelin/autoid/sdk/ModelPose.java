package com.fendelin.autoid.sdk;

/**
 * STAND-IN for the device's model: Robolectric's own model matches none of ModelUtil's hidden
 * tables, so the tests and the start pose as a model by presetting ModelUtil's own caches (1 match,
 * 0 no match); "none" matches no model, as Robolectric's own model does.
 */
public final class ModelPose {
    private ModelPose() {
    }

    public static void pose(String model) {
        ModelUtil.mIsDD_ret = "DD".equals(model) ? 1 : 0;
        ModelUtil.mIs4DA_ret = "4D".equals(model) ? 1 : 0;
        ModelUtil.mIs4DE_ret = 0;
        ModelUtil.mIs6B_ret = "6B".equals(model) ? 1 : 0;
        ModelUtil.mIsFB_ret = "FB".equals(model) ? 1 : 0;
        ModelUtil.mIs3A_ret = "3A".equals(model) ? 1 : 0;
    }
}
