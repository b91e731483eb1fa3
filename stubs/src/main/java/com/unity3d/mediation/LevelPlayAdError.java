// Stand-in for the Unity LevelPlay SDK class com.unity3d.mediation.LevelPlayAdError: only the members this app calls; a load failure carries its message.
package com.unity3d.mediation;

public class LevelPlayAdError {
    public final String message;

    public LevelPlayAdError(String message) {
        this.message = message;
    }
}
