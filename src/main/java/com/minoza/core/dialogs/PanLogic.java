/*
 * Declares the single operation the PAN dialog needs: send a form and report the parsed reply or
 * an error to a listener.
 */
package com.minoza.core.dialogs;

import com.minoza.core.dialogs.panModel.PanDO;
import com.minoza.core.dialogs.panModel.PanDialogFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface PanLogic {
    void uploadPanPhoto(PanDialogFormDO panDialogFormDO, ViewListener<PanDO> viewListener);
}
