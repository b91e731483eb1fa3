// Stand-in for the IronSource SDK class com.ironsource.adapters.inmobi.InMobiInitListener: only the members this app calls.
package com.ironsource.adapters.inmobi;

public interface InMobiInitListener {
}
