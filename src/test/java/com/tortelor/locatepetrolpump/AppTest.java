/*
 * Robolectric tests that drive the app against a PlacesServer on the local host. Before each test
 * the server starts with three pumps, and ApiConstants.BASE_URL points at it, so every URL the app
 * builds reaches it. Helpers build activities, simulate a fix, and wait on the progress dialog
 * while idling the main looper. They also read list rows as "name | address | distance" text and
 * read the data of the next started activity. MainActivity's views are static, so assertions read
 * them from the class after each setup.
 */
package com.tortelor.locatepetrolpump;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.tortelor.locatepetrolpump.config.ApiConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import placesapi.PlacesServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Row text of the second pump up to the distance, in the form rows() builds; tests append the
     * distance they expect.
     */
    static final String HP = "HP Petrol Pump | #80 Hosur Road, Koramangala, Bangalore | ";
    /**
     * JUnit creates a new AppTest for each test, so places added inside one test do not carry into
     * the next.
     */
    final PlacesServer server = new PlacesServer();

    // The first pump is next to the fix that nearby() gives, the third in another area.
    @Before
    public void startServer() throws Exception {
        ApiConstants.BASE_URL = server.add("Shell Petrol Pump", "12 MG Road, Koramangala, Bangalore", 12.9352, 77.6245)
                .add("HP Petrol Pump", "#80 Hosur Road, Koramangala, Bangalore", 12.9300, 77.6200)
                .add("Indian Oil Petrol Pump", "5 CMH Road, Indiranagar, Bangalore", 12.9784, 77.6408).start();
    }

    @After
    public void stopServer() {
        // Stops at once, with zero delay, freeing the port.
        server.stop();
    }

    /**
     * Shadow of the same LocationManager service that LocationTracker asks for, so
     * simulateLocation reaches its listener and setLocationEnabled changes what isProviderEnabled
     * reports.
     */
    static ShadowLocationManager locationManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
    }

    /**
     * setupActivity runs onCreate through onResume, so updates are already registered and the
     * dialog is showing. The simulated GPS fix lies about 25 m from the Shell pump. await then
     * waits for the dialog to close.
     */
    static MainActivity nearby() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.progressDialog.isShowing());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9350);
        fix.setLongitude(77.6244);
        locationManager().simulateLocation(fix);
        await(activity.progressDialog);
        return activity;
    }

    static void await(Dialog dialog) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s. Each round idles the main looper so work posted
        // to it runs. On timeout it returns quietly and leaves the assertions to fail.
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built through getView with no recycled view, so they need not be on screen.
            // For example, "HP Petrol Pump | #80 Hosur Road, Koramangala, Bangalore | 0.7 km".
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, R.id.name) + " | " + text(row, R.id.address) + " | " + text(row, R.id.distance));
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String navigation(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next start.
        // The scheme-specific part is the data Uri after its scheme.
        return shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart();
    }

    @Test
    public void listsThePumpsInTheAreaOfTheFixAndNavigatesToATappedOne() throws Exception {
        MainActivity activity = nearby();
        // Shell is about 25 m away (0.0 km) and HP about 733 m (0.7 km). For this fix the geocode
        // answer is Shell's address and then "Koramangala, Bangalore", and the Indiranagar pump is
        // expected absent.
        assertEquals(Arrays.asList("Shell Petrol Pump | 12 MG Road, Koramangala, Bangalore | 0.0 km", HP + "0.7 km"),
                rows(MainActivity.placeListView));
        // Tapping row 1, HP, is expected to start navigation with its name and address as the
        // query, and to show a toast.
        MainActivity.placeListView.performItemClick(null, 1, 1);
        assertEquals("q=HP Petrol Pump #80 Hosur Road, Koramangala, Bangalore", navigation(activity));
        assertEquals("Opening navigation...", ShadowToast.getTextOfLatestToast());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // installed activity handles a started intent. The next tap is therefore expected to
        // report that no map application was found.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity.placeListView.performItemClick(null, 0, 0);
        assertEquals("Map application not found on your device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchesNearTheFixWhenTheAreaIsUnknownAndClearsTheRowsOnNoAnswer() throws Exception {
        // The nearest address has one part, so the geocode answers a single result.
        server.add("Bharat Petrol Pump", "Koramangala", 12.9350, 77.6244);
        MainActivity activity = nearby();
        // Four rows are expected. With a one-part nearest address the geocode gives a single
        // result, and the server answers the query petrol+pump in searchUrl with every pump that
        // holds both words.
        assertEquals(4, rows(MainActivity.placeListView).size());

        // A callback with no fix. A null answer is expected only to close the dialog. An empty
        // results array is expected to empty the list and show "No Result Found" in a visible
        // retry row.
        NearbyResultsCallback callback = new NearbyResultsCallback(activity, null);
        activity.progressDialog.show();
        callback.onResult(null);
        assertFalse(activity.progressDialog.isShowing());
        callback.onResult(new JSONObject("{\"results\": []}"));
        assertEquals(0, MainActivity.placeListView.getCount());
        assertEquals("No Result Found", text(MainActivity.retryLayout, R.id.message));
        assertEquals(View.VISIBLE, MainActivity.retryLayout.getVisibility());
    }

    @Test
    public void cancellingTheSearchOffersARetry() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.progressDialog.cancel();
        // Dialog.cancel delivers its cancel listener through the main looper, so idling is needed
        // before checking the retry text.
        shadowOf(getMainLooper()).idle();
        assertEquals("No Result Found\nTap to retry", text(MainActivity.retryLayout, R.id.message));
        // The click runs startSearch, which hides the row and, with providers on, shows the dialog
        // again.
        MainActivity.retryLayout.performClick();
        assertEquals(View.GONE, MainActivity.retryLayout.getVisibility());
        assertTrue(activity.progressDialog.isShowing());
    }

    @Test
    public void withLocationOffOffersTheSettingsAndSearchesOnReturn() {
        // With location off, startUpdates finds no enabled provider and startSearch shows the
        // alert. Cancel is expected to show the retry row, and the retry brings the alert back.
        locationManager().setLocationEnabled(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, MainActivity.retryLayout.getVisibility());

        MainActivity.retryLayout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Settings is expected to open the location source settings and set
        // locationSettingsOpened.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        locationManager().setLocationEnabled(true);
        // Pausing and resuming runs onResume with the flag set; it clears the flag and startSearch
        // shows the dialog.
        controller.pause().resume();
        assertFalse(controller.get().locationSettingsOpened);
        assertTrue(controller.get().progressDialog.isShowing());
    }

    @Test
    public void theDrawersMapItemShowsTheListedPumpsOnAMap() throws Exception {
        MainActivity activity = nearby();
        // Row 2 is Map: selectItem checks it, and MainActivity puts its current list in
        // MapViewActivity.placeList before starting the activity.
        drawer(activity).listView.performItemClick(null, 2, 2);
        assertTrue(drawer(activity).listView.isItemChecked(2));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        MapViewActivity mapView = Robolectric.buildActivity(MapViewActivity.class, intent).setup().get();
        GoogleMap map = ((SupportMapFragment) mapView.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // map.markers holds the added markers in order, one for each of the two listed pumps.
        assertEquals(2, map.markers.size());
        assertEquals("Shell Petrol Pump", map.markers.get(0).getTitle());
        // tapMarker returns the window from MapInfoWindowAdapter, whose tvTitle is expected to
        // hold the marker's title.
        assertEquals("HP Petrol Pump", text(map.tapMarker(map.markers.get(1)), R.id.tvTitle));
        map.tapInfoWindow(map.markers.get(1));
        // Tapping the info window is expected to navigate by address alone, unlike the list, which
        // uses the name and the address.
        assertEquals("q=#80 Hosur Road, Koramangala, Bangalore", navigation(mapView));
    }

    @Test
    public void theDrawerOpensAtStartUntilOpenedOnceAndItsNearbyItemSearchesAgain() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NavigationDrawerFragment drawer = drawer(activity);
        // The preference is unset in a fresh test, so the drawer starts open.
        assertTrue(drawer.drawerLayout.isDrawerOpen(Gravity.START));
        // onDrawerOpened is expected to record that the user has learned the drawer, so the
        // MainActivity created at the end starts with it closed.
        drawer.drawerToggle.onDrawerOpened(drawer.getView());
        // The dialog is dismissed first, so its reappearance shows that the Nearby row started a
        // new search.
        activity.progressDialog.dismiss();
        drawer.listView.performItemClick(null, 0, 0);
        assertTrue(activity.progressDialog.isShowing());
        assertFalse(drawer(Robolectric.setupActivity(MainActivity.class)).drawerLayout.isDrawerOpen(Gravity.START));
    }

    static NavigationDrawerFragment drawer(MainActivity activity) {
        return (NavigationDrawerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    }

    static SearchResultsActivity search(String query) {
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
        // setup runs the whole start-up, so the search request is already sent when this returns.
        return Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
    }

    @Test
    public void searchListsThePumpsOfThePlaceSaysWhenThereAreNoneAndLeavesWhenCancelled() throws Exception {
        SearchResultsActivity activity = search("Hosur Road");
        await(activity.progressDialog);
        // "Hosur Road" makes the search "petrol pump Hosur Road", which only HP's text holds. No
        // fix is known, so its distance is expected to be empty.
        assertEquals(Arrays.asList(HP), rows(activity.listView));
        activity.listView.performItemClick(null, 0, 0);
        assertEquals("q=HP Petrol Pump #80 Hosur Road, Koramangala, Bangalore", navigation(activity));

        activity = search("Whitefield");
        await(activity.progressDialog);
        // "Whitefield" matches no pump, so the retry row is expected to say "No Result Found".
        assertEquals("No Result Found", text(activity.retryLayout, R.id.message));
        assertEquals(View.VISIBLE, activity.retryLayout.getVisibility());
        activity = search("Koramangala");
        activity.progressDialog.cancel();
        shadowOf(getMainLooper()).idle();
        // Cancelling the search dialog is expected to finish the activity.
        assertTrue(activity.isFinishing());
    }
}
