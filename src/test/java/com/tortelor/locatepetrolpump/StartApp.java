/*
 * Inherits AppTest's server setup and all of its tests, so running this class runs those tests as
 * well.
 */
package com.tortelor.locatepetrolpump;

import org.junit.Test;

/** Starts MainActivity under Robolectric, gives it a fix and prints its rows. */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        nearby();
        System.out.println(String.join("\n", rows(MainActivity.placeListView)));
    }
}
