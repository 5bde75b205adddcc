// Stand-in for EpMedia (VideoHandle): what an edit reports, on the worker thread that ran it.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** 0 to 1. */
    void onProgress(float progress);
}
