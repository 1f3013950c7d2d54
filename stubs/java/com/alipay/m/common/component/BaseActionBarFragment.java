// Stand-in for the host's action-bar fragment base: a support fragment that names its title, which
// is put in the action bar when the fragment resumes.
package com.alipay.m.common.component;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActionBarFragment extends Fragment {

    /**
     * The action bar title for this fragment, or null to keep the activity's title.
     */
    public abstract String getFragmentTitle();

    @Override
    public void onResume() {
        super.onResume();
        String title = getFragmentTitle();
        if (title != null && getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }
}
