package com.elrotor.cropimage;

/**
 * Tells the host the task has finished, then dismisses the dialog. Runs on progressHandler's
 * thread.
 */
class DismissDialogTask implements Runnable {
    final ProgressTask owner;

    DismissDialogTask(ProgressTask task) {
        owner = task;
    }

    @Override
    public void run() {
        owner.host.onFinish(owner);
        // Dismiss the dialog only while it still has a window
        if (owner.progressDialog.getWindow() != null) {
            owner.progressDialog.dismiss();
        }
    }
}
