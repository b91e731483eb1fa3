// Stand-in for the IronSource SDK class com.ironsource.wg: only the members this app calls.
package com.ironsource;

public class wg {
}
