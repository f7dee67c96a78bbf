// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: no ad server, no ads shown.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
