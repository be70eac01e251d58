package com.jalrira.sticklocker.view;

class ClearPattern12Task implements Runnable {

    final LockPatternView_12 view;

    ClearPattern12Task(LockPatternView_12 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearPattern();
    }
}
