/*
 * Extends the support-library drawer toggle so that opening or closing the drawer refreshes the
 * host activity's options menu. The first open also records that the user has found the drawer.
 * Both callbacks call the superclass first. They stop there if the fragment is no longer attached,
 * because getActivity would then return no activity to invalidate or read preferences from.
 */
package com.tortelor.locatepetrolpump;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class FragmentDrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    FragmentDrawerToggle(NavigationDrawerFragment fragment,
                         Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
                         int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (!this.fragment.isAdded()) {
            return;
        }
        this.fragment.getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (!this.fragment.isAdded()) {
            return;
        }

        // The in-memory flag and the "navigation_drawer_learned" preference are written only on
        // the first open; later opens skip the write and just refresh the menu.
        if (!this.fragment.userLearnedDrawer) {
            this.fragment.userLearnedDrawer = true;
            SharedPreferences sp =
                    PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity());
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        this.fragment.getActivity().supportInvalidateOptionsMenu();
    }
}
