package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ToolTransferRepository.fetchReportStatus.
public final class ResumeReportStatus extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final ToolTransferRepository reportUploader;

    public ResumeReportStatus(ToolTransferRepository reportUploader, Continuation completion) {
        super(completion);
        this.reportUploader = reportUploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of fetchReportStatus. OR keeps the stored step number
        // untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = reportUploader.fetchReportStatus(null, this);
        // The suspension marker goes back unwrapped so the caller suspends too.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
