/*
 * Runnable that clears a LockPatternView's pattern, disables the view, and starts a retry
 * countdown that later re-enables it.
 */
package com.jalrira.sticklocker.view;

class WrongPatternTask implements Runnable {

    final LockPatternView view;

    WrongPatternTask(LockPatternView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearPattern();
        view.setEnabled(false);
        new RetryCountdownTimer(this, PatternStorage.LOCK_TIMEOUT_MS + 1, 1000).start();
    }
}
