// Stand-in for the Unity LevelPlay SDK class com.unity3d.mediation.LevelPlayAdInfo: only the members this app calls.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
