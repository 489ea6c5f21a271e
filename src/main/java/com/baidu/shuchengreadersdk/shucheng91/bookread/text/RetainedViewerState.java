/*
 * A fixed bundle, built once in onRetainCustomNonConfigurationInstance, that holds the viewer's
 * data holder and two flags and gives them back unchanged through its getters.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

/**
 * What onRetainNonConfigurationInstance hands to the next instance of the viewer.
 */
class RetainedViewerState {
    /**
     * Carries dataHolder.source, the chapter loader openText reuses instead of building a new one.
     */
    private final ViewerDataHolder dataHolder;
    private final boolean retainedFlagOne;
    private final boolean retainedFlagTwo;

    RetainedViewerState(ViewerDataHolder dataHolder, boolean retainedFlagOne, boolean retainedFlagTwo) {
        this.dataHolder = dataHolder;
        this.retainedFlagOne = retainedFlagOne;
        this.retainedFlagTwo = retainedFlagTwo;
    }

    ViewerDataHolder getDataHolder() {
        return dataHolder;
    }

    boolean getRetainedFlagOne() {
        return retainedFlagOne;
    }

    boolean getRetainedFlagTwo() {
        return retainedFlagTwo;
    }
}
