/*
 * Binds the NGO list of an NGOListPayload to RecyclerView rows built from the same item layout as
 * the disaster and fundraiser lists. The adapter passes its payload and listener to each
 * NGOListViewHolder. The holder reads its NGO by position and forwards button taps through
 * OnAdapterInteractionListener.
 */
package com.minoza.donate.List.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minoza.R;
import com.minoza.donate.List.model.NGOListPayload;

public class NGOListAdapter extends RecyclerView.Adapter<NGOListViewHolder> {

    private Context mContext;
    private OnAdapterInteractionListener onAdapterInteractionListener;
    private NGOListPayload response;

    public NGOListAdapter(Context mContext, OnAdapterInteractionListener onAdapterInteractionListener, NGOListPayload response) {
        this.mContext = mContext;
        this.onAdapterInteractionListener = onAdapterInteractionListener;
        this.response = response;
    }

    @Override
    public NGOListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.ngo_list_item_layout, parent, false);
        return new NGOListViewHolder(viewItem, mContext, onAdapterInteractionListener, response);
    }

    @Override
    public void onBindViewHolder(NGOListViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The count is taken from getNgo(), the list each holder indexes into in bind.
        return response.getNgo().size();
    }

    /**
     * The holder calls both methods with type "category" and puts the NGO's own _id in the second
     * argument.
     */
    public interface OnAdapterInteractionListener {
        void onSelectClick(String ngoId, String id, String type);

        void onDescriptionClick(String ngoId, String fundraiserId, String ngoTitle, String type);
    }
}
