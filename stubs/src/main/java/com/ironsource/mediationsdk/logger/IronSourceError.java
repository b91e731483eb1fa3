// Stand-in for the IronSource SDK class com.ironsource.mediationsdk.logger.IronSourceError: only the members this app calls.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
