/*
 * Maps a zero-based position to a title string and to an int, using two fixed 26-entry arrays
 * indexed in parallel, so one position reads matching entries from both methods.
 */
package com.fendenia.BestStatusQuotes.MyModel;

public class MyHelper {
    public static  String getTitles(int pos){
        // The array is rebuilt on every call, and a position outside 0..25 throws
        // ArrayIndexOutOfBoundsException.
        String txt[]={"WhatsApp Status",
                "Friendship Status",
                "Love status",
                "Attitude Status",
                "Insult Status",
                "Cheat Status",
                "Life Quotes", "Inspirational Status",
                "Status for Her",
                "Status for Him",
                "BreakUp Status",
                "Motivational Status",
                "Awkward Moments Status",
                "Emotional Status",
                "Sorry Status",
                "Crush Status",
                "Naughty Status",
                "Family Status",
                "BirthDay Status",
                "Random Quotes",
                "Napoleon Quotes",
                "Aristotle  Quotes",
                "Muhammad(SAW) Quotes",
                "Albert Einstein Quotes",
                "Abraham linkon Quotes",
                "Shakespeare   Quotes"};
        return txt[pos];
    }
    public static  int getLenght(int pos){
        // Entry i pairs with title i: position 0 gives 125 alongside "WhatsApp Status", and
        // position 25 gives 24 alongside "Shakespeare   Quotes".
        int lenght[]= {125,102,110,106,49,29,61,59,160,92,131,150,75,61,56,27,39,86,66,73,41,22,40,29,23,24};
        return lenght[pos];
    }

}
