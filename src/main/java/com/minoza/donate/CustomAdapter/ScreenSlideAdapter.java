/*
 * Supplies pages to a ViewPager from a list of slide objects, each page showing an image loaded
 * through Glide and, optionally, a description. The list is either the caller's or a one-item
 * fallback, and it is held for the adapter's lifetime; getCount reports its size. instantiateItem
 * inflates a page and stores its image and text views in fields, then setUpImages fills them for
 * that position, so the two calls must stay in that order. Taps on a page are passed to the
 * listener with that page's position.
 */
package com.minoza.donate.CustomAdapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minoza.R;
import com.google.firebase.crash.FirebaseCrash;

import java.util.ArrayList;
import java.util.List;

public class ScreenSlideAdapter extends PagerAdapter {
    private final String TAG = ScreenSlideAdapter.class.getSimpleName();
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<ScreenSlideObject> screenSlideObjects;
    /**
     * Defaults to true. It is read only when a page's views are filled, so it must be set before
     * pages are created; pages that already exist keep their state.
     */
    private boolean isTitleTextShown = true;
    /**
     * Refer to the views of the page created most recently. Each instantiateItem call overwrites
     * them, and setUpImages reads them right afterwards.
     */
    private ImageView mImageView;
    private TextView mTextView;
    private OnAdapterInteractionListener onAdapterInteractionListener;

    /**
     * Constructor for url images not found Slider
     *
     * @param mContext
     */
    public ScreenSlideAdapter(Context mContext, OnAdapterInteractionListener onAdapterInteractionListener) {
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = mContext;
        // Fills the list with one fallback slide, so getCount returns 1 and the pager shows a
        // single page.
        this.screenSlideObjects = setImagesNotFoundSlider();
        this.onAdapterInteractionListener = onAdapterInteractionListener;
    }

    /**
     * constructor for network images
     *
     * @param mContext          context
     * @param screenSlideObject Object of the the Network Pictures
     */
    public ScreenSlideAdapter(Context mContext, List<ScreenSlideObject> screenSlideObject, OnAdapterInteractionListener onAdapterInteractionListener) {
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = mContext;
        // The caller's list is stored as given, and getCount reads its size on each call; a null
        // list makes getCount throw.
        this.screenSlideObjects = screenSlideObject;
        this.onAdapterInteractionListener = onAdapterInteractionListener;
    }

    /**
     * Image for the Image not found
     *
     * @return Object of the 404 image
     */
    private List<ScreenSlideObject> setImagesNotFoundSlider() {
        // Builds a one-element list whose only slide has a fixed remote image address and an empty
        // description.
        List<ScreenSlideObject> screenSlideObjectArrayList = new ArrayList<>();
        ScreenSlideObject screenSlideObject = new ScreenSlideObject();
        screenSlideObject.setImage("http://kompozer-tutorial.com/BootGifts/Graphics-Starter-Kit-2015-full-access/Graphics-Starter-Kit-2015-full-access/Other%20Images/404.png");
        screenSlideObject.setDesc("");
        screenSlideObjectArrayList.add(screenSlideObject);
        return screenSlideObjectArrayList;
    }

    /**
     * Set the visibility of the text
     *
     * @param titleTextShown boolean
     */
    public void setTitleTextShown(boolean titleTextShown) {
        this.isTitleTextShown = titleTextShown;
    }

    @Override
    public int getCount() {
        return screenSlideObjects.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view: instantiateItem returns the inflated view itself, so
        // an identity comparison matches a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with attachToRoot false, so the view can be added explicitly below and then
        // returned as the page key.
        View itemView = mLayoutInflater.inflate(R.layout.screen_slide_layout, container, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the captured argument, so the listener receives the index this page
                // was built for.
                onAdapterInteractionListener.onItemClick(position);
            }
        });
        mImageView = (ImageView) itemView.findViewById(R.id.img_pager);
        mTextView = (TextView) itemView.findViewById(R.id.description);
        // Must run after the two findViewById calls, because setUpImages reads the fields they
        // set.
        setUpImages(position);
        container.addView(itemView);
        return itemView;
    }

    /**
     * Load Images From Glide
     *
     * @param position position of the image
     */
    private void setUpImages(int position) {
        try {
            // When hidden, the text view is set to GONE, which removes it from layout, and its
            // description is not set.
            if (isTitleTextShown) {
                mTextView.setText(screenSlideObjects.get(position).getDesc());
            } else {
                mTextView.setVisibility(View.GONE);
            }

            Glide.with(mContext)
                    .load(screenSlideObjects.get(position).getImage())
                    .into(mImageView);
        } catch (NullPointerException e) {
            // Thrown when a view id is missing from the layout or a list element is null; the
            // exception is reported to Firebase Crash and the page stays partly filled instead of
            // crashing.
            FirebaseCrash.report(e);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Assumes the page's root is a FrameLayout; any other root type makes this cast throw
        // ClassCastException.
        container.removeView((FrameLayout) object);
    }

    /**
     * Implemented by the host to react to a tapped page; it receives the zero-based page position.
     */
    public interface OnAdapterInteractionListener {
        public void onItemClick(int position);
    }
}
