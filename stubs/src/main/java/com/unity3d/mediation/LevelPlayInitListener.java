// Stand-in for the Unity LevelPlay SDK class com.unity3d.mediation.LevelPlayInitListener: only the members this app calls.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess(LevelPlayConfiguration configuration);

    void onInitFailed(LevelPlayInitError error);
}
