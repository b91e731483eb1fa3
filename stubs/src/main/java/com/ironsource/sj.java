// Stand-in for the IronSource SDK class com.ironsource.sj: only the members this app calls.
package com.ironsource;

public class sj {
}
