/*
 * Turns a DisasterPayload into RecyclerView rows. Each row is inflated from the shared NGO list
 * item layout and gets a DisasterListViewHolder holding the same payload and listener, so the
 * holder can read its own entry by position. Button taps leave through
 * OnAdapterInteractionListener, which the hosting screen implements.
 */
package com.minoza.donate.List.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minoza.R;
import com.minoza.donate.List.eventList.disasterModel.DisasterPayload;

public class DisasterListAdapter extends RecyclerView.Adapter<DisasterListViewHolder> {

    private Context mContext;
    private OnAdapterInteractionListener onAdapterInteractionListener;
    private DisasterPayload disasterPayload;

    public DisasterListAdapter(Context mContext, OnAdapterInteractionListener onAdapterInteractionListener, DisasterPayload disasterPayload) {
        this.mContext = mContext;
        this.onAdapterInteractionListener = onAdapterInteractionListener;
        this.disasterPayload = disasterPayload;
    }

    @Override
    public DisasterListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent only supplies layout params; RecyclerView attaches
        // the row itself when it lays it out.
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.ngo_list_item_layout, parent, false);
        return new DisasterListViewHolder(viewItem, mContext, onAdapterInteractionListener, disasterPayload);
    }

    @Override
    public void onBindViewHolder(DisasterListViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the payload's disaster list, the same list the holder
        // indexes into in bind.
        return disasterPayload.getDisasters().size();
    }

    public interface OnAdapterInteractionListener {
        void onDisasterSelectClick(String disasterId, String ngoId, String type);

        void onDisasterDescriptionClick(String ngoId, String fundraiserId, String ngoTitle, String type);
    }
}
