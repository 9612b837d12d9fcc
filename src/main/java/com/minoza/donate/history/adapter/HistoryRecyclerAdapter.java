/*
 * Binds each DonationsObject of a HistoryPayload to an inflated history row. HistoryViewHolder
 * fills in the fields for its position. Taps on a row or on its select button report that
 * donation's txnid to the listener.
 */
package com.minoza.donate.history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minoza.R;
import com.minoza.donate.history.model.HistoryPayload;

public class HistoryRecyclerAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
    private Context context;
    private HistoryPayload response;
    private OnAdapterInteractionListener onAdapterInteractionListener;

    public HistoryRecyclerAdapter(Context context,
                                  HistoryPayload response, OnAdapterInteractionListener onAdapterInteractionListener) {
        this.context = context;
        this.response = response;
        this.onAdapterInteractionListener = onAdapterInteractionListener;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ngo_list_item_history_layout, parent, false);
        // Each holder gets the whole payload and looks up its own row by position in bind.
        return new HistoryViewHolder(v, response, context);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {
        // Click listeners are set again on every bind, so a recycled holder reports its current
        // row and not an earlier one.
        holder.bind(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the donation whose txnid is sent.
                onAdapterInteractionListener.onItemClick
                        (response.getDonations().get(position).getTxnid());
            }
        });

        // The select button sends the same txnid as tapping the row.
        holder.btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdapterInteractionListener.onItemClick
                        (response.getDonations().get(position).getTxnid());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the payload's donation list, so it must be non-null when the
        // adapter is created.
        return response.getDonations().size();
    }

    public interface OnAdapterInteractionListener {
        void onItemClick(String id);
    }
}
