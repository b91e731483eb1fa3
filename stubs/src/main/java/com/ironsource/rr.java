// Stand-in for the IronSource SDK class com.ironsource.rr: only the members this app calls.
package com.ironsource;

public class rr {
}
