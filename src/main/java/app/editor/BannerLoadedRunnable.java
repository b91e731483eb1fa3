package app.editor;

import android.view.View;

/** A UI-thread task for one owner; kind 7: a LevelPlay banner has loaded, so its slot is shown. */
public final class BannerLoadedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    /**
     * kind selects the action in run(); any kind other than 7 does nothing.
     */
    public BannerLoadedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ((AdEventListener) owner).activity.bannerContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
