/*
 * Builds a lookup table once at class load, mapping each BatchStatus ordinal to a case number from
 * 1 to 7, and publishes it as batchStatusSwitchMap so a switch can index it by ordinal().
 */
package app.screens2;

import com.talvitor.work.data.models.BatchStatus;

public abstract class BatchStatusMapping {
    /**
     * Indexed by BatchStatus.ordinal(); entries hold 1 to 7, or 0 for any status without an
     * assignment below.
     */
    public static final int[] batchStatusSwitchMap;

    // Maps enum ordinals to switch case indices
    static {
        int[] stageMapping = new int[BatchStage.values().length];
        try {
            stageMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BatchStage stage = BatchStage.DRAFT;
            stageMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BatchStage stage = BatchStage.DRAFT;
            stageMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BatchStage stage = BatchStage.DRAFT;
            stageMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BatchStage stage = BatchStage.DRAFT;
            stageMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            BatchStage stage = BatchStage.DRAFT;
            stageMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        // Sized from values().length so every current ordinal has a slot; a status added to the
        // enum without a line here keeps the default 0.
        int[] statusMapping = new int[BatchStatus.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time
            // (NoSuchFieldError) leaves only that slot at 0 and the rest still fill.
            statusMapping[BatchStatus.DRAFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[BatchStatus.IN_PRODUCTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[BatchStatus.READY_TO_SHIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // IN_ROUTE always maps to 4, wherever it sits in the enum's declaration order.
            statusMapping[BatchStatus.IN_ROUTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[BatchStatus.DELIVERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[BatchStatus.INSTALLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[BatchStatus.CANCELLED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        batchStatusSwitchMap = statusMapping;
    }
}
