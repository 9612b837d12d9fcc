/*
 * Loads categories by handing the request object to CustomServiceImpl's getAndSave and asking for
 * a CategoryDO back. Success and error results pass unchanged to the caller's ViewListener, so the
 * fragment sees exactly the response or exception the service produced.
 */
package com.minoza.donate.category;

import android.content.Context;

import com.minoza.donate.category.model.CategoryDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class CategoryLogicImpl implements CategoryLogic {

    private Context context;

    public CategoryLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getCategory(CategoryDO categoryDO, final ViewListener<CategoryDO> viewListener) {

        // A new service is built for each call and bound to the stored context and to this
        // request, which carries the URL the fragment set.
        CustomService customService = new CustomServiceImpl(context, categoryDO);
        customService.getAndSave(CategoryDO.class, new CustomRepoListener<CategoryDO>() {
            @Override
            public void onSuccess(CategoryDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                viewListener.onError(error);
            }
        });
    }
}
