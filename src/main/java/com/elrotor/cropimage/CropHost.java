/*
 * Keeps a list of TaskListener objects and forwards this activity's start, stop and destroy
 * callbacks to each of them, always after the superclass call. Listeners join through
 * addTaskListener and leave through onFinish(TaskListener), and every loop walks a snapshot of the
 * list, so a listener may add or remove itself while being called.
 */
package com.elrotor.cropimage;

import android.app.Activity;

import java.util.ArrayList;

/**
 * An activity that passes its onStart, onStop and onDestroy to the task listeners it holds.
 */
public class CropHost extends Activity {
    /**
     * Calls follow registration order. A listener added twice is called once per entry, and remove
     * drops only its first entry.
     */
    final ArrayList<TaskListener> listeners = new ArrayList<TaskListener>();

    public void addTaskListener(TaskListener listener) {
        listeners.add(listener);
    }

    /**
     * Drops a finished task, so later lifecycle calls no longer reach it.
     */
    public void onFinish(TaskListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Snapshot copy, so a listener that registers or removes itself during the call does not
        // break the loop.
        for (TaskListener listener : new ArrayList<TaskListener>(listeners)) {
            listener.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (TaskListener listener : new ArrayList<TaskListener>(listeners)) {
            listener.onStop(this);
        }
    }

    /**
     * Iterates over a copy, because a listener's onFinish removes it through onFinish(TaskListener).
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (TaskListener listener : new ArrayList<TaskListener>(listeners)) {
            listener.onFinish(this);
        }
    }
}
