/* Stand-in for AdMob, which no registry here serves: names the network that request extras are for. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
