/*
 * Relays a history request to CustomServiceImpl as a POST. Each call builds its own service, and
 * the result or exception is passed unchanged to the caller's ViewListener. The stored Context is
 * used only to create that service.
 */
package com.minoza.donate.history;

import android.content.Context;

import com.minoza.donate.history.model.HistoryDO;
import com.minoza.donate.history.model.HistoryFormObject;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class HistoryLogicImpl implements HistoryLogic {
    private Context context;

    public HistoryLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getHistoryList(HistoryFormObject historyFormObject, final ViewListener<HistoryDO> viewListener) {
        // The form object goes both to the service constructor and to post, as the request body
        // and target.
        CustomService service = new CustomServiceImpl(context, historyFormObject);

        service.post(HistoryDO.class, historyFormObject, new CustomRepoListener<HistoryDO>() {
            @Override
            public void onSuccess(HistoryDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                viewListener.onError(error);
            }
        });
    }
}
