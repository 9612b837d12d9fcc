package com.minoza.donate.history.detail;

import com.minoza.donate.history.detail.model.HistoryDetailDO;
import com.minoza.donate.history.detail.model.HistoryDetailFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

/**
 * HistoryDetailLogic interface between data and presentation layer for accepting network calls
 */

public interface HistoryDetailLogic {
    /**
     * historyDetailFormDO parameter for network call
     * viewListener a view listener to be sent to populate on historyDetailFragment
     * @param historyDetailFormDO
     * @param viewListener
     */
    void getHistoryDetail(HistoryDetailFormDO historyDetailFormDO, ViewListener<HistoryDetailDO> viewListener);
}
