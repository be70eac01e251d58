/*
 * Runnable that clears the pattern drawn on a LockPatternView whenever it runs.
 */
package com.jalrira.sticklocker.view;

class ClearPatternTask implements Runnable {
    final LockPatternView view;

    ClearPatternTask(LockPatternView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearPattern();
    }
}
