/*
 * Sets up an event list screen. Once AndroidAnnotations has bound the toolbar and recycler view,
 * it hides the keyboard and installs the toolbar as the host activity's action bar with an up
 * arrow. It then gives the list a vertical linear layout. The up arrow pops the fragment back
 * stack when it has entries.
 */
package com.minoza.donate.List.eventList;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.minoza.R;
import com.minoza.core.activities.CoreActivity;
import com.minoza.core.fragments.CoreFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_event)
public class EventFragment extends CoreFragment {

    private LinearLayoutManager linearLayoutManager;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;

    @AfterViews
    void updateUI() {
        hideKeyboardIfVisible();
        setToolbar(toolbar);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Assumes the fragment's context is a CoreActivity, so any other host makes these casts throw
     * ClassCastException. The title is always the fixed text "Category".
     */
    protected void setToolbar(Toolbar categoryToolbar) {
        ((CoreActivity) getContext()).setSupportActionBar(categoryToolbar);
        ((CoreActivity) getContext()).getSupportActionBar().setTitle("Category");
        ((CoreActivity) getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        categoryToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popping only when entries exist keeps the up arrow harmless when this fragment
                // is the root; in that case the click does nothing.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
    }
}
