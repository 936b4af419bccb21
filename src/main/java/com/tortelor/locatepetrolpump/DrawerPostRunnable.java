/*
 * When run, syncs the fragment's drawer toggle indicator with the drawer's current open or closed
 * state.
 */
package com.tortelor.locatepetrolpump;

class DrawerPostRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    DrawerPostRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.drawerToggle.syncState();
    }
}
