/*
 * Builds one swipeable page per EventsObject for a ViewPager. instantiateItem inflates the slide,
 * sets the event name, loads the image from its file path with Glide and adds the page to the
 * container; destroyItem removes it again. Each inflated view is its own page key, so
 * isViewFromObject compares by identity. Taps on the donate button or the image send that page's
 * event id to the registered listener.
 */
package com.minoza.donate.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minoza.R;
import com.minoza.donate.home.model.EventsObject;

import java.util.List;

public class FundraiserPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * These view fields are reassigned on every instantiateItem call, so they refer only to the
     * most recently built page, which is not necessarily the page on screen.
     */
    private Button fundraiserButton;
    private ImageView event_image;
    private TextView event_name;
    private OnAdapterInteractionListener onAdapterInteractionListener;
    private List<EventsObject> events;
    private String TAG = FundraiserPagerAdapter.class.getSimpleName();


    public FundraiserPagerAdapter(Context context, List<EventsObject> e) {

        this.context = context;
        events = e;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Must be set before the user taps a page, because both click handlers call the listener
     * without a null check.
     */
    public void setOnAdapterInteractionListener(OnAdapterInteractionListener onAdapterInteractionListener) {
        this.onAdapterInteractionListener = onAdapterInteractionListener;
    }


    @Override
    public int getCount() {
        // An empty list gives zero pages; a null list fails here.
        return events.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.fundraiser_slide_layout, container, false);

        fundraiserButton = (Button) itemView.findViewById(R.id.fundraiser_donate_btn);
        event_image = (ImageView) itemView.findViewById(R.id.event_image);
        event_name = (TextView) itemView.findViewById(R.id.event_name);
        event_name.setText(events.get(position).getEvent_name());
        Glide.with(context).load(events.get(position).getFilepath()).into(event_image);
        fundraiserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler captures its own position, so a page reports its own event; for
                // example, page 2 sends the id from events.get(2).
                onAdapterInteractionListener.onFundraiserDonateClick(events.get(position).getEvent_id());

            }
        });

        event_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdapterInteractionListener.onCardClick(events.get(position).getEvent_id());
            }
        });



        // Returning the same view that was added lets destroyItem cast the key back to a View and
        // remove it.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnAdapterInteractionListener {
        void onFundraiserDonateClick(int eventId);
        void onCardClick(int eventId);
    }
}
