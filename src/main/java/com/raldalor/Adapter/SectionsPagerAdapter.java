/*
 * Supplies a ViewPager with fragments and their tab titles, kept in two lists that addFragment
 * fills together in page order, so entry n of each list belongs to page n.
 */
package com.raldalor.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The fragments and titles share indices, so every page needs one addFragment call that
     * carries both.
     */
    private final List<Fragment> listFragment = new ArrayList<>();
    private final List<String> titleListFragment = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager fragmentManager){
        super(fragmentManager);
    }
    public void addFragment(Fragment fragment, String title){
        listFragment.add(fragment);
        titleListFragment.add(title);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titleListFragment.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone.
        return listFragment.size();
    }
}
