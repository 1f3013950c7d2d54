// Stand-in for the host's filter fragment base: puts a filter control in the action bar (the
// current pick, tapped to choose from getFilterData() in a list dialog) and hands each pick to
// setFilterItem.
package com.alipay.m.common.component;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class BaseFilterFragment extends BaseActionBarFragment {

    private TextView filterView;
    private int      filterIndex = 0;

    /** The names offered by the filter, in pick order. */
    public abstract List<String> getFilterData();

    /** The name the filter shows before the first pick. */
    public abstract String getFilterTitle();

    /** Called with the index into getFilterData() that the user picked. */
    public abstract void setFilterItem(int index);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupFilter();
    }

    private void setupFilter() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // The data is read once here, so a subclass can prepare its options before it builds on
        // them.
        getFilterData();
        filterView = new TextView(actionBar.getThemedContext());
        filterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
            getResources().getDisplayMetrics());
        filterView.setPadding(padding, padding, padding, padding);
        showFilterName(getFilterTitle());
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        actionBar.setCustomView(filterView);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    private void showFilterName(String name) {
        filterView.setText(name + " \u25BE");
    }

    private void showFilterDialog() {
        final List<String> names = getFilterData();
        new AlertDialog.Builder(getActivity())
            .setSingleChoiceItems(names.toArray(new String[0]), filterIndex,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        filterIndex = which;
                        showFilterName(names.get(which));
                        setFilterItem(which);
                    }
                }).show();
    }
}
