/*
 * Forwards a tap on a navigation drawer row to the owning NavigationDrawerFragment, handing the
 * tapped position to its selectItem method.
 */
package com.tortelor.locatepetrolpump;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    DrawerItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectItem(position);
    }
}
