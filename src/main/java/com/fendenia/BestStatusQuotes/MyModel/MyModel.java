/*
 * Holds a fixed table of quotes, one row per category in the order of the category titles, and
 * answers two queries: one category's quotes by index, and a case-insensitive substring search
 * over every row. The table is static and final, shared by all instances, and nothing here writes
 * to it.
 */
package com.fendenia.BestStatusQuotes.MyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The quotes of each category, by the index of MyHelper.getTitles, and a word search over them.
 */
public class MyModel
{
	/**
	 * Row N is category N. The 26 rows hold three quotes each, and the row index is what
	 * CatagoryListFrag passes on and what the tests look up with getString; for example, row 2 is
	 * the Love status row that the tests expect at list position 2.
	 */
	private static final String[][] QOUTES = {
			// WhatsApp Status
			{ "Busy living my life, not explaining it.",
					"Online, but only for the people who matter.",
					"My phone battery lasts longer than my patience." },
			// Friendship Status
			{ "A true friend knows your story and still loves you.",
					"Friends are the family we choose for ourselves.",
					"Good friends make the long road of life feel short." },
			// Love status
			{ "Love is not finding someone to live with, it is finding someone you cannot live without.",
					"Every love story is beautiful, but ours is my favourite.",
					"You are the reason I smile at my phone." },
			// Attitude Status
			{ "I am not perfect, but I am always myself.",
					"My attitude is a reaction to yours.",
					"Walk like you own the street, smile like you own the world." },
			// Insult Status
			{ "I would agree with you, but then we would both be wrong.",
					"Your secrets are safe with me, I was not listening.",
					"Some people bring joy wherever they go, you bring it whenever you go." },
			// Cheat Status
			{ "A cheater never loses a habit, only a partner.",
					"Trust takes years to build and seconds to break.",
					"If you cheat on love, love will cheat on you." },
			// Life Quotes
			{ "Life is short, make every moment count.",
					"Life is a journey, enjoy the ride.",
					"Do not count the days, make the days count." },
			// Inspirational Status
			{ "Believe you can and you are halfway there.",
					"Every day is a new chance to change your life.",
					"Small steps every day lead to big results." },
			// Status for Her
			{ "She is the song my heart sings all day.",
					"Her smile is my favourite place in the world.",
					"With her, life feels like a sunny morning." },
			// Status for Him
			{ "He is my today and all of my tomorrows.",
					"His laugh is my favourite sound.",
					"With him I found a love worth waiting for." },
			// BreakUp Status
			{ "Some goodbyes are the start of a better life.",
					"I loved you, but I love myself more now.",
					"Broken hearts heal, and they grow stronger." },
			// Motivational Status
			{ "Dream big, work hard, stay humble.",
					"Do it now, sometimes later becomes never.",
					"Success starts where your comfort zone ends." },
			// Awkward Moments Status
			{ "That moment when you wave back at someone who was not waving at you.",
					"Pushing a door that clearly says pull.",
					"Laughing at a joke you did not understand." },
			// Emotional Status
			{ "Tears are words the heart cannot say.",
					"Sometimes a smile hides the deepest pain.",
					"Missing someone is the quiet side of love." },
			// Sorry Status
			{ "Sorry is a small word with a big meaning.",
					"I am sorry, you matter more than my pride.",
					"Forgive me, my life is empty without your smile." },
			// Crush Status
			{ "My heart skips a beat every time you say hello.",
					"I keep checking if you are online.",
					"You are my favourite notification." },
			// Naughty Status
			{ "I am not naughty, just creatively good.",
					"Rules are meant to be broken, gently.",
					"Trouble follows me because I am fun." },
			// Family Status
			{ "Family is where life begins and love never ends.",
					"Home is wherever my family is.",
					"Our family is a circle of strength and love." },
			// BirthDay Status
			{ "Another year older, another year wiser.",
					"Happy birthday, may your life be full of joy.",
					"Cake today, worries tomorrow." },
			// Random Quotes
			{ "Coffee first, plans later.",
					"Be the rainbow in someone's cloud.",
					"Keep calm and carry on." },
			// Napoleon Quotes
			{ "Impossible is a word to be found only in the dictionary of fools.",
					"Never interrupt your enemy when he is making a mistake.",
					"Victory belongs to the most persevering." },
			// Aristotle Quotes
			{ "Knowing yourself is the beginning of all wisdom.",
					"Quality is not an act, it is a habit.",
					"Love is composed of a single soul inhabiting two bodies." },
			// Muhammad(SAW) Quotes
			{ "The strong man is the one who controls himself when he is angry.",
					"None of you truly believes until he loves for his brother what he loves for himself.",
					"Smiling at your brother is charity." },
			// Albert Einstein Quotes
			{ "Life is like riding a bicycle. To keep your balance you must keep moving.",
					"Imagination is more important than knowledge.",
					"Try not to become a man of success, but rather try to become a man of value." },
			// Abraham linkon Quotes
			{ "Whatever you are, be a good one.",
					"The best way to predict your future is to create it.",
					"In the end, it is not the years in your life that count, it is the life in your years." },
			// Shakespeare Quotes
			{ "Love all, trust a few, do wrong to none.",
					"The course of true love never did run smooth.",
					"All the world's a stage, and all the men and women merely players." } };

	/**
	 * Returns the stored row itself rather than a copy, so a caller that writes into it changes it
	 * for every later caller; an index outside 0 to 25 throws ArrayIndexOutOfBoundsException.
	 */
	public String[] getString(int catagory)
	{
		return QOUTES[catagory];
	}

	/**
	 * Every quote, in any category, that holds the word, ignoring case. The list is new and may be
	 * changed by the caller.
	 */
	public List<String> getSearch(String word)
	{
		// Locale.ROOT keeps case mapping the same on every device; under a locale such as Turkish,
		// the default would lowercase "I" to a dotless i and miss matches. A null word throws
		// here.
		String lower = word.toLowerCase(Locale.ROOT);
		List<String> found = new ArrayList<String>();
		for (String[] catagory : QOUTES)
			for (String qoute : catagory)
				if (qoute.toLowerCase(Locale.ROOT).contains(lower))
					found.add(qoute);
		// When nothing matches, the result is an empty list, not null.
		return found;
	}
}
