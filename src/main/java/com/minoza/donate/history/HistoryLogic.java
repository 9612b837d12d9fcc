/*
 * Fetches donation history: it sends the form object and delivers the parsed HistoryDO or the
 * error to the listener.
 */
package com.minoza.donate.history;

import com.minoza.donate.history.model.HistoryDO;
import com.minoza.donate.history.model.HistoryFormObject;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface HistoryLogic {
    public void getHistoryList(HistoryFormObject historyFormObject, final ViewListener<HistoryDO> viewListener);
}
