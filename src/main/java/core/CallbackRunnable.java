package core;

import app.ads.BannerAdManager;

/** A Runnable posted for one owner; kind 10 is the house banner's refresh: the next banner shows. */
public final class CallbackRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    /**
     * kind selects the action in run(); any kind other than 10 does nothing.
     */
    public CallbackRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10:
                ((BannerAdManager) owner).advanceBanner();
                break;
            default:
                break;
        }
    }
}
