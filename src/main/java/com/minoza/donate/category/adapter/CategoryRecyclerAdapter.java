/*
 * Binds a list of categories to grid rows inflated from row_layout and reports taps with the
 * item's id and name. Every view holder receives the same list reference and reads its row's data
 * by position, so the adapter and the holders share one set of entries.
 */
package com.minoza.donate.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minoza.R;
import com.minoza.donate.category.model.CategoryObject;

import java.util.List;

public class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerViewHolder> {

    private List<CategoryObject> response;
    private Context context;
    private OnAdapterClickListener onAdapterClickListener;

    public interface OnAdapterClickListener{

        void onCategoryItemClick(String id,String catName);
    }


    public CategoryRecyclerAdapter(Context context, OnAdapterClickListener onAdapterClickListener, List<CategoryObject> response){
        this.context = context;
        this.onAdapterClickListener = onAdapterClickListener;
        this.response = response;
    }



    @Override
    public CategoryRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);

        // The holder gets the whole shared list rather than one item, because bind looks the item
        // up by position.
        CategoryRecyclerViewHolder viewHolder = new CategoryRecyclerViewHolder(v,context,response);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryRecyclerViewHolder holder, final int position) {

        holder.bind(position);

        // The click listener is replaced on every bind, so a recycled view reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onAdapterClickListener.onCategoryItemClick(response.get(position).get_id(),response.get(position).getName());

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list passed to the constructor must not be null.
        return response.size();
    }
}
