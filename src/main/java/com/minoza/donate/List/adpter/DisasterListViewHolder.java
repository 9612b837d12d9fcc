/*
 * Shows one disaster in a list row and reports taps on its two buttons. The constructor stores the
 * shared payload and listener, then looks up the row's views once. bind must come after that,
 * since it writes the disaster's name, short description and cover image into those views and
 * wires both buttons to the entry at the given position.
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
import com.minoza.donate.List.eventList.disasterModel.DisasterPayload;
import com.minoza.donate.home.model.DisasterObject;

public class DisasterListViewHolder extends RecyclerView.ViewHolder {
    private Button btn_select;
    private Button btn_Description;
    private ImageView image;
    private TextView txtNGOTitle;
    private TextView txtNGODescription;
    private View view;
    private Context context;
    private DisasterListAdapter.OnAdapterInteractionListener onAdapterInteractionListener;
    private DisasterPayload disasterPayload;

    public DisasterListViewHolder(View itemView, Context mContext, DisasterListAdapter.OnAdapterInteractionListener onAdapterInteractionListener, DisasterPayload disasterPayload) {
        super(itemView);
        this.context = mContext;
        this.disasterPayload = disasterPayload;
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
     * The adapter calls this for each position it displays. Because RecyclerView reuses holders,
     * every call resets the separator and texts and replaces both click listeners, so a recycled
     * row reports the entry it now shows.
     */
    public void bind(final int position) {
        // the first item has no separator above it
        if (position == 0) {
            view.setVisibility(View.GONE);
        } else {
            // The else branch is needed because a holder first bound at position 0 would keep GONE
            // when it is reused lower in the list.
            view.setVisibility(View.VISIBLE);
        }
        txtNGOTitle.setText(disasterPayload.getDisasters().get(position).getName());
        txtNGODescription.setText(disasterPayload.getDisasters().get(position).getShort_description());
        // Glide loads the cover image URL asynchronously into the row's ImageView, using the
        // stored context.
        Glide.with(context)
                .load(disasterPayload.getDisasters().get(position).getCover_image())
                .into(image);

        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select passes the disaster's _id first and its ngo_id second, with type
                // "disaster". The position used here is the final parameter captured when this
                // listener was set.
                onAdapterInteractionListener.onDisasterSelectClick(disasterPayload.getDisasters().get(position).get_id(),
                        disasterPayload.getDisasters().get(position).getNgo_id(), "disaster");

            }
        });
        btn_Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Description reverses the id order: ngo_id comes first, then the disaster's _id
                // and its name, again with type "disaster".
                onAdapterInteractionListener.onDisasterDescriptionClick(disasterPayload.getDisasters().get(position).getNgo_id(),
                        disasterPayload.getDisasters().get(position).get_id(),
                        disasterPayload.getDisasters().get(position).getName(), "disaster");
            }
        });

    }
}
