/*
 * Shows one fundraiser from an EventListPayload in a list row, following the same steps as the
 * disaster and NGO holders. The constructor saves the shared payload and listener, then finds the
 * row's views. bind fills those views from the fundraiser at the given position and wires both
 * buttons to EventListAdapter's listener with type "fundraiser".
 */
package com.minoza.donate.List.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minoza.R;
import com.minoza.donate.List.eventList.model.EventListPayload;
import com.minoza.donate.List.eventList.model.EventObject;

public class EvenetListViewHolder extends RecyclerView.ViewHolder {
    private Button btn_select;
    private Button btn_Description;
    private ImageView image;
    private TextView txtNGOTitle;
    private TextView txtNGODescription;
    private View view;
    private Context context;
    private EventListPayload response;
    /**
     * This field is package-private rather than private. It is set once in the constructor and
     * used by both click listeners.
     */
    EventListAdapter.OnAdapterInteractionListener onAdapterInteractionListener;

    public EvenetListViewHolder(View itemView, Context mContext, EventListAdapter.OnAdapterInteractionListener onAdapterInteractionListener, EventListPayload response) {

        super(itemView);
        this.context = mContext;
        this.response = response;
        this.onAdapterInteractionListener = onAdapterInteractionListener;
        init();
    }

    private void init() {
        try {
            btn_select = (Button) itemView.findViewById(R.id.btn_select);
            btn_Description = (Button) itemView.findViewById(R.id.btn_description);
            txtNGOTitle = (TextView) itemView.findViewById(R.id.txt_ngo_title);
            txtNGODescription = (TextView) itemView.findViewById(R.id.txt_ngo_description);
            view = itemView.findViewById(R.id.separator);
            image = (ImageView) itemView.findViewById(R.id.image);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Rebinding a reused holder overwrites the separator state, texts and image and replaces both
     * click listeners. That keeps each listener's captured position matched to the fundraiser the
     * row currently shows.
     */
    public void bind(final int position) {
        // the first item has no separator above it
        if (position == 0) {
            view.setVisibility(View.GONE);
        } else {
            // Reset to VISIBLE because a holder last bound at position 0 would otherwise keep its
            // separator hidden.
            view.setVisibility(View.VISIBLE);
        }
        txtNGOTitle.setText(response.getFundraisers().get(position).getName());
        txtNGODescription.setText(response.getFundraisers().get(position).getShort_description());
        // The cover image URL loads asynchronously into the row's ImageView.
        Glide.with(context)
                .load(response.getFundraisers().get(position).getCover_image())
                .into(image);

        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fundraiser's _id, its ngo_id and type "fundraiser".
                onAdapterInteractionListener.onSelectClick(response.getFundraisers().get(position).get_id(), response.getFundraisers().get(position).getNgo_id(), "fundraiser");

            }
        });
        btn_Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike select, description leads with the ngo_id, then the fundraiser's _id and
                // name. This matches the parameter order that onDescriptionClick declares.
                onAdapterInteractionListener.onDescriptionClick(response.getFundraisers().get(position).getNgo_id(), response.getFundraisers().get(position).get_id(), response.getFundraisers().get(position).getName(), "fundraiser");
            }
        });

    }
}
