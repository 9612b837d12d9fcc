/*
 * Adapts the fundraiser list of an EventListPayload to a RecyclerView, mirroring the disaster
 * adapter. Every row uses the shared NGO list item layout. Each EvenetListViewHolder receives the
 * same payload and listener, so bind can look up its fundraiser by position.
 */
package com.minoza.donate.List.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minoza.R;
import com.minoza.donate.List.eventList.model.EventListPayload;

public class EventListAdapter extends RecyclerView.Adapter<EvenetListViewHolder> {

    private Context mContext;
    private OnAdapterInteractionListener onAdapterInteractionListener;
    private EventListPayload response;

    public EventListAdapter(Context mContext, OnAdapterInteractionListener onAdapterInteractionListener, EventListPayload response) {
        this.mContext = mContext;
        this.response = response;
        this.onAdapterInteractionListener = onAdapterInteractionListener;
    }

    @Override
    public EvenetListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here; RecyclerView adds it when it lays the row
        // out.
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.ngo_list_item_layout, parent, false);
        return new EvenetListViewHolder(viewItem, mContext, onAdapterInteractionListener, response);
    }

    @Override
    public void onBindViewHolder(EvenetListViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The count is taken from the fundraiser list that each holder indexes into.
        return response.getFundraisers().size();
    }

    /**
     * The hosting screen implements this; the holder calls both methods with the type string
     * "fundraiser".
     */
    public interface OnAdapterInteractionListener {
        void onSelectClick(String fundraiserId, String ngoId, String type);

        void onDescriptionClick(String ngoId, String fundraiserId, String ngoTitle, String type);
    }
}
