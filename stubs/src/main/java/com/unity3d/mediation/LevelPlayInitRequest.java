// Stand-in for the Unity LevelPlay SDK class com.unity3d.mediation.LevelPlayInitRequest: only the members this app calls.
package com.unity3d.mediation;

import java.util.List;

public class LevelPlayInitRequest {
    public static class Builder {
        /**
         * The app key is dropped here; the real builder keeps it.
         */
        public Builder(String appKey) {
        }

        public Builder withLegacyAdFormats(List<LevelPlay.AdFormat> formats) {
            return this;
        }

        public LevelPlayInitRequest build() {
            return new LevelPlayInitRequest();
        }
    }
}
