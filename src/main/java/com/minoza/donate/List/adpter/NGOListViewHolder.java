/*
 * Shows one NGO in a list row and forwards its button taps. The constructor stores the shared
 * payload and listener before finding the row's views. bind then fills those views with the NGO's
 * name, short description and cover image for the given position, and both buttons report that NGO
 * with type "category".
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
import com.minoza.donate.List.model.NGOListPayload;
import com.minoza.donate.List.model.NGOObject;

public class NGOListViewHolder extends RecyclerView.ViewHolder {
    private Button btn_select;
    private Button btn_Description;
    private ImageView image;
    private TextView txtNGOTitle;
    private TextView txtNGODescription;
    private View view;
    private Context mContext;
    private NGOListAdapter.OnAdapterInteractionListener onAdapterInteractionListener;
    private NGOListPayload response;

    public NGOListViewHolder(View itemView, Context mContext, NGOListAdapter.OnAdapterInteractionListener onAdapterInteractionListener, NGOListPayload response) {
        super(itemView);
        this.mContext = mContext;
        this.onAdapterInteractionListener = onAdapterInteractionListener;
        this.response = response;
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
     * Each call overwrites every view and replaces both listeners. A holder recycled to another
     * position therefore reports the NGO it now displays, not the one it showed before.
     */
    public void bind(final int position) {
        // the first item has no separator above it
        if (position == 0) {
            view.setVisibility(View.GONE);
        } else {
            // This is needed because a holder reused after position 0 would otherwise still have
            // its separator hidden.
            view.setVisibility(View.VISIBLE);
        }
        txtNGOTitle.setText(response.getNgo().get(position).getName());
        txtNGODescription.setText(response.getNgo().get(position).getShort_description());
        // The cover image URL loads asynchronously into the row's ImageView.
        Glide.with(mContext)
                .load(response.getNgo().get(position).getCover_image())
                .into(image);

        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The NGO's _id fills the second argument, the one onSelectClick names id, with
                // type "category".
                onAdapterInteractionListener.onSelectClick("", response.getNgo().get(position).get_id(), "category");

            }
        });
        btn_Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For description, the NGO's _id lands in the slot named fundraiserId and its name
                // in ngoTitle, again tagged "category".
                onAdapterInteractionListener.onDescriptionClick("", response.getNgo().get(position).get_id(), response.getNgo().get(position).getName(), "category");
            }
        });

    }
}
