/*
 * Bridges the repository callback to the view callback: getHistoryDetail builds a
 * CustomServiceImpl from the constructor's context and the given form, posts that form expecting a
 * HistoryDetailDO, and hands each success value or error to the caller's ViewListener unchanged.
 */
package com.minoza.donate.history.detail;

import android.content.Context;

import com.minoza.donate.history.detail.model.HistoryDetailDO;
import com.minoza.donate.history.detail.model.HistoryDetailFormDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

/**
 * {@link HistoryDetailLogicImpl}
 * bridge between HistoryDetailLogic and data layer to accept network call and give back data to HistoryDetailLogic
 */

public class HistoryDetailLogicImpl implements HistoryDetailLogic {
    // Context for network call
    private Context context;

    /**
     * constructor
     * @param context
     */
    public HistoryDetailLogicImpl(Context context) {
        this.context = context;
    }

    /**
     *
     * @param historyDetailFormDO
     * @param viewListener
     */
    @Override
    public void getHistoryDetail(HistoryDetailFormDO historyDetailFormDO, final ViewListener<HistoryDetailDO> viewListener) {
        // A new service is created on every call, with the same form object that is posted next.
        CustomService customService = new CustomServiceImpl(context, historyDetailFormDO);
        customService.post(HistoryDetailDO.class, historyDetailFormDO,new CustomRepoListener<HistoryDetailDO>() {
            @Override
            public void onSuccess(HistoryDetailDO value) {
                // The value is passed on as is, even when null; HistoryDetailFragment checks for
                // null itself.
                viewListener.onSuccess(value);
            }

            @Override
            public void onError(Exception exception) {
                // The exception is forwarded without wrapping, so the view sees the original
                // error.
                viewListener.onError(exception);
            }
        });
    }
}
