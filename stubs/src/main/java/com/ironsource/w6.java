// Stand-in for the IronSource SDK class com.ironsource.w6: only the members this app calls.
package com.ironsource;

public class w6 {
}
