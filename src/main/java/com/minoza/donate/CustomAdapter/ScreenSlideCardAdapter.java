/*
 * Supplies card pages to a ViewPager from a list the caller provides; each card shows a name,
 * taken from the slide's description, and an image loaded through Glide. instantiateItem inflates
 * a card and saves its image and name views in fields, then setUpImages fills them for that
 * position. Taps are forwarded to the listener with the position. Unlike the sibling adapter, it
 * has no fallback list and always shows the text.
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

import java.util.List;

public class ScreenSlideCardAdapter extends PagerAdapter {
    private final String TAG = ScreenSlideAdapter.class.getSimpleName();
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<ScreenSlideObject> screenSlideObjects;
    private ImageView mImageView;
    private TextView name;
    private OnAdapterInteractionListener onAdapterInteractionListener;

    /**
     * constructor for network images
     *
     * @param mContext          context
     * @param screenSlideObject Object of the the Network Pictures
     */
    public ScreenSlideCardAdapter(Context mContext, List<ScreenSlideObject> screenSlideObject, OnAdapterInteractionListener onAdapterInteractionListener) {
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = mContext;
        // Stored as given; a null list makes getCount throw.
        this.screenSlideObjects = screenSlideObject;
        this.onAdapterInteractionListener = onAdapterInteractionListener;
    }

    @Override
    public int getCount() {
        return screenSlideObjects.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated root view also serves as the page key that instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.screen_slide_card_layout, container, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdapterInteractionListener.onItemClick(position);
            }
        });
        mImageView = (ImageView) itemView.findViewById(R.id.image);
        name = (TextView) itemView.findViewById(R.id.name);
        // Reads the mImageView and name fields set just above, so it must come after them.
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
            // The slide's description is shown as the card's name. A null view or null list
            // element raises NullPointerException, which is caught and dropped without being
            // reported, leaving the card partly filled.
            name.setText(screenSlideObjects.get(position).getDesc());
            Glide.with(mContext)
                    .load(screenSlideObjects.get(position).getImage())
                    .into(mImageView);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The card layout's root must be a FrameLayout for this cast to succeed.
        container.removeView((FrameLayout) object);
    }

    public interface OnAdapterInteractionListener {
        public void onItemClick(int position);
    }
}
