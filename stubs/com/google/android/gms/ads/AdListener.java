// Stand-in for the AdMob ad listener (no registry here serves it).
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
}
