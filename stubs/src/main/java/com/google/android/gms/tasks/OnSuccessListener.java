// Stand-in for the Google Play services / Mobile Ads SDK class com.google.android.gms.tasks.OnSuccessListener: only the members this app calls.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
