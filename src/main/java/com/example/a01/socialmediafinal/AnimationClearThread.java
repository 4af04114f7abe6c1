package com.example.a01.socialmediafinal;

// Thread used to clear button animations after a short delay.
class AnimationClearThread extends Thread {

    final Passwordchange activity;

    AnimationClearThread(Passwordchange activity) {
        this.activity = activity;
    }

    /**
     * Each clear call sleeps animationDelayMs first, so slots clear at about 100, 200, 300 and 400
     * ms.
     */
    @Override
    public void run() {
        // Clear button animations one at a time.
        activity.clearSlot1Animation();
        activity.clearSlot2Animation();
        activity.clearSlot3Animation();
        activity.clearSlot4Animation();
    }
}
