/*
 * Holds shared string keys. The ACTIONBAR_ values pick a custom action bar layout in
 * Showactionbar.getActionBar; the others are plain keys with no logic of their own.
 */
package com.fendenia.BestStatusQuotes.Helper;

public class Elements
{
	public final static String ACTIONBAR_MAIN = "actionbar_main";
	public final static String ACTIONBAR_CATGORIES = "ACTIONBAR_CATGORIES";
	public final static String ACTIONBAR_FAV = "ACTIONBAR_FAV";
	public final static String ACTIONBAR_DETAIL = "ACTIONBAR_DETAIL";
	public final static String ACTIONBAR_SEARCH = "ACTIONBAR_SEARCH";

	public final static String mFAV_QOUTES = "mFAV_QOUTES";
	public final static String MY_STRING = "MY_STRING";
	
	/**
	 * The field name says Catagory but the value is isFirstTimeMain, and lookups compare the
	 * value, so anything using that literal shares this key.
	 */
	public static final String isFirstTimeCatagory = "isFirstTimeMain";
	public static final String isFirstTimeDetail = "isFirstTimeDetail";
	public static final String isFirstTimeFav = "isFirstTimeFav";	
	public static final String isFirstTimeSearch = "isFirstTimeSearch";
}
