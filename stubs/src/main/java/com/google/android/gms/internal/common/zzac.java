// Stand-in for the Google Play services / Mobile Ads SDK class com.google.android.gms.internal.common.zzac: only the members this app calls.
package com.google.android.gms.internal.common;

import java.util.AbstractCollection;

public abstract class zzac<E> extends AbstractCollection<E> {
}
