/*
 * Side drawer with three rows, Nearby, Search and Map, whose picks are passed on to
 * MainActivity.onDrawerItemSelected. onCreate reads whether the user has opened the drawer before,
 * and onCreateView builds the row list. onActivityCreated runs once the activity's layout exists:
 * it finds the DrawerLayout, enables the action bar's home button and attaches the toggle. It also
 * opens the drawer at start for a new user. selectItem marks the row, closes the drawer and
 * forwards the position, so the row order must match the positions MainActivity checks.
 */
package com.tortelor.locatepetrolpump;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class NavigationDrawerFragment extends Fragment {
    ActionBarDrawerToggle drawerToggle;
    /**
     * Read from the default shared preferences under navigation_drawer_learned, and false when
     * that key was never stored.
     */
    boolean userLearnedDrawer;
    DrawerLayout drawerLayout;
    ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean("navigation_drawer_learned", false);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        // Single choice, so setItemChecked in selectItem leaves exactly one row highlighted.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_activated_1,
                new String[]{"Nearby", "Search", "Map"}));
        listView.setOnItemClickListener(new DrawerItemClickListener(this));
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle = new FragmentDrawerToggle(this, getActivity(), drawerLayout, R.drawable.ic_drawer,
                R.string.open, R.string.close);
        // Open at start until the user has opened it once.
        if (!userLearnedDrawer) {
            drawerLayout.openDrawer(Gravity.START);
        }
        drawerLayout.post(new DrawerPostRunnable(this));
        // The toggle is also the drawer listener, so it is told of every open and close.
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press that opens or closes the drawer; every other
        // item falls through to the fragment default.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * The position is the row index (0 Nearby, 1 Search, 2 Map). The host activity must be a
     * MainActivity, otherwise the cast throws ClassCastException.
     */
    void selectItem(int position) {
        listView.setItemChecked(position, true);
        drawerLayout.closeDrawer(Gravity.START);
        ((MainActivity) getActivity()).onDrawerItemSelected(position);
    }
}
