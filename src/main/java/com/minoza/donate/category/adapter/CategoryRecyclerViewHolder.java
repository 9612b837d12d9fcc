/*
 * Holds the logo and name views of one category row, looks them up once in the constructor, and
 * fills them from the shared category list for a given position. Images are loaded with Glide.
 */
package com.minoza.donate.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minoza.R;
import com.minoza.donate.category.model.CategoryObject;

import java.util.List;

public class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TextView categoryName;
    private ImageView categoryLogo;
    private List<CategoryObject> response;

    public CategoryRecyclerViewHolder(View itemView,Context context,List<CategoryObject> response) {
        super(itemView);
        this.response = response;
        this.context = context;
        init();

    }

    private void init(){

        // The views are found once here so that bind does not search the row again.
        categoryLogo = (ImageView) itemView.findViewById(R.id.logo);
        categoryName = (TextView) itemView.findViewById(R.id.name);


    }

    /**
     * The cover image is loaded only when present. Without one, the ImageView is cleared.
     */
    public void bind(int position){
        // A NullPointerException raised here, for instance by a null entry in the list, is
        // swallowed, and the row keeps whatever was set before it.
        try {
            if(response.get(position).getCover_image() != null){
                Glide.with(context).load(response.get(position).getCover_image()).into(categoryLogo);
            } else {
                // Holders are recycled, so without this a row with no cover would keep the
                // previous row's image.
                Glide.clear(categoryLogo);
            }
            categoryName.setText(response.get(position).getName());

        } catch(NullPointerException e){

        }
    }
}
