/*
 * Shows donation categories in a two-column grid, fetches them once per fragment instance, and
 * passes taps on to the host activity. updateUI runs after view injection and either starts the
 * fetch through CategoryLogicImpl or reattaches the adapter kept from an earlier view. The fetch
 * callbacks build a CategoryRecyclerAdapter, which reports clicks back through onCategoryItemClick
 * to the listener the host supplies in onAttach. onDestroy nulls the adapter and the logic object.
 * The callbacks check the logic object, so a response that arrives late does nothing. Each
 * lifecycle step also sends an analytics event.
 */
package com.minoza.donate.category;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.List.ListFragment_;
import com.minoza.donate.category.adapter.CategoryRecyclerAdapter;
import com.minoza.donate.category.model.CategoryDO;
import com.minoza.donate.category.model.CategoryObject;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * The fragment_category layout is inflated, and the annotated views below are filled in before
 * updateUI runs.
 */
@EFragment(R.layout.fragment_category)
public class CategoryFragment extends CoreFragment implements CategoryRecyclerAdapter.OnAdapterClickListener {

    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;

    @ViewById(R.id.progress_bar_ll)

    LinearLayout progressBarLL;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    private CategoryRecyclerAdapter recyclerAdapter;

    ListFragment_ ngoListFragment = new ListFragment_();
    /**
     * Set from the host context in onAttach and cleared in onDetach, so a listener passed to the
     * setter before attach is replaced there.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Null until a fetch starts and again after onDestroy, and the response callbacks use it as a
     * still-alive flag.
     */
    private CategoryLogicImpl categoryLogic;


    public interface OnFragmentInteractionListener {
        void onListItemClick(String id, String catName);
    }


    public CategoryFragment() {
        // Required empty public constructor
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @AfterViews
    void updateUI() {
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("OPENED")
                .setLabel("CATEGORY FRAGMENT").build());
        recyclerView.setHasFixedSize(true);
        int numberOfColumns = 2;
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), numberOfColumns);
        recyclerView.setLayoutManager(layoutManager);




        // Only onDestroy clears the adapter, so it survives a rebuilt view within the same
        // instance, and coming back to this fragment reuses the loaded list instead of fetching
        // again.
        if (recyclerAdapter == null) {
            doGetCategoryNetworkcall();
        } else {
            hideLoader(progressBarLL);
            recyclerView.setAdapter(recyclerAdapter);
        }
        setToolbar(toolbar, "Category");

    }

    private void doGetCategoryNetworkcall() {
        // Without a connection only a toast is shown: no request is made and the loader is not
        // displayed.
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            showLoader(progressBarLL);

            CategoryDO categoryDO = new CategoryDO();
            categoryDO.setGetURL(UrlConstants.TESTINGCATEGORIES);

            categoryLogic = new CategoryLogicImpl(getContext());


            categoryLogic.getCategory(categoryDO, new ViewListener<CategoryDO>() {
                @Override
                public void onSuccess(CategoryDO response) {
                    if (categoryLogic != null) {
                        setRecyclerView(response.getResponse().getCategories());
                        hideLoader(progressBarLL);
                        // The adapter is attached only after setRecyclerView has built it from the
                        // response's categories.
                        recyclerView.setAdapter(recyclerAdapter);
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (categoryLogic != null) {
                        showToast(getString(R.string.server_error));
                        FirebaseCrash.report(new Exception("category home network api failure"));
                        hideLoader(progressBarLL);
                        // A failed load leaves nothing to show, so the fragment removes itself by
                        // popping the back stack.
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
            });

        } else {
            showToast(getString(R.string.no_internet_error));
        }

    }

    private void setRecyclerView(List<CategoryObject> response) {
        recyclerAdapter = new CategoryRecyclerAdapter(getContext(), this, response);
    }

    @Override
    public void onCategoryItemClick(String id, String catName) {
        // Forwards the tapped category's id and name unchanged to the host listener.
        onFragmentInteractionListener.onListItemClick(id, catName);

    }

    @Override
    public void onDestroy() {
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DESTROYED")
                .setLabel("CATEGORY FRAGMENT").build());
        recyclerAdapter = null;
        categoryLogic = null;
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the hosting context does not implement the listener, attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener)
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DETACHED")
                .setLabel("CATEGORY FRAGMENT").build());
        onFragmentInteractionListener = null;
        super.onDetach();
    }

}
