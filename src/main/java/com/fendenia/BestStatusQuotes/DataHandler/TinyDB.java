package com.fendenia.BestStatusQuotes.DataHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps flags, counters and lists in the app's default SharedPreferences. A list is stored as a
 * JSON array, so it keeps its order and any text; an absent list reads as empty.
 */
public class TinyDB
{
	private SharedPreferences preferences;

	public TinyDB(Context context)
	{
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean getBoolean(String key, boolean defaultValue)
	{
		return preferences.getBoolean(key, defaultValue);
	}

	public void putBoolean(String key, boolean value)
	{
		preferences.edit().putBoolean(key, value).apply();
	}

	public int getInt(String key, int defaultValue)
	{
		return preferences.getInt(key, defaultValue);
	}

	public void putInt(String key, int value)
	{
		preferences.edit().putInt(key, value).apply();
	}

	public List<String> getListString(String key)
	{
		List<String> list = new ArrayList<String>();
		try
		{
			JSONArray array = new JSONArray(preferences.getString(key, "[]"));
			for (int i = 0; i < array.length(); i++)
				list.add(array.getString(i));
		}
		catch (JSONException e)
		{
		}
		return list;
	}

	public void putListString(String key, List<String> list)
	{
		preferences.edit().putString(key, new JSONArray(list).toString()).apply();
	}
}
