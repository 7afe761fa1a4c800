package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ToolTransferRepository.sendReport.
public final class ResumeReportSend extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final ToolTransferRepository reportService;

    public ResumeReportSend(ToolTransferRepository reportService, Continuation completion) {
        super(completion);
        this.reportService = reportService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, marking a resume of sendReport. The step bits below it stay
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = reportService.sendReport(null, null, null, this);
        // The suspension marker passes through bare so the caller suspends as well.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
