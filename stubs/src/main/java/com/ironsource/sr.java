// Stand-in for the IronSource SDK class com.ironsource.sr: only the members this app calls.
package com.ironsource;

public class sr {
}
