/*
 * Contract for loading categories asynchronously and reporting the result to a ViewListener.
 */
package com.minoza.donate.category;

import com.minoza.donate.category.model.CategoryDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface CategoryLogic {

    void getCategory(CategoryDO categoryDO, ViewListener<CategoryDO> viewListener);
}
