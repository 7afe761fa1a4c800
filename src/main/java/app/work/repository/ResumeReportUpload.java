package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции ToolTransferRepository.uploadReport.
public final class ResumeReportUpload extends ContinuationImpl {
    // Saved stack frame field.
    public Object result;
    public int label;
    public final ToolTransferRepository reportUploader;

    public ResumeReportUpload(ToolTransferRepository reportUploader, Continuation completion) {
        super(completion);
        this.reportUploader = reportUploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume of uploadReport. OR leaves the saved step bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = reportUploader.uploadReport(null, null, this);
        // Wrapping the marker in Result would hide the suspension from the caller, so it goes back
        // bare.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
