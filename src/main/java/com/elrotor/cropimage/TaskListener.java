/*
 * Abstract callbacks that a CropHost invokes from its own onStart, onStop and onDestroy, each
 * passing the host itself.
 */
package com.elrotor.cropimage;

/**
 * Follows a CropHost's lifecycle: started, stopped, and finished when the host is destroyed.
 */
public abstract class TaskListener {
    public abstract void onStart(CropHost host);

    public abstract void onStop(CropHost host);

    public abstract void onFinish(CropHost host);
}
